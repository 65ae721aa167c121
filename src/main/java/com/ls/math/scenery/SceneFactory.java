/*
 * Builds the game's scene actors from assets held by the shared ResourceManager. Each create
 * method looks up texture regions, Spine skeletons, particle effects or fonts by key or path. It
 * wraps them in an actor type, sets size, position, visibility and touchability, and returns the
 * actor to the caller. Some methods compose others: createHouse calls createHouseWithClock, which
 * uses createHouseNumbers and createClockHands, and createCarGroup wraps createCar. The factory
 * keeps no state besides the ResourceManager reference.
 */
package com.ls.math.scenery;

import com.esotericsoftware.spine.Skeleton;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.ParticleEffect;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.graphics.g2d.freetype.FreeTypeFontGenerator;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.ls.math.actors.ActorMarquee;
import com.ls.math.actors.AnimatedSprite;
import com.ls.math.actors.Board;
import com.ls.math.actors.CornerPinnedActor;
import com.ls.math.actors.Counter;
import com.ls.math.actors.DoorActor;
import com.ls.math.actors.Drawer;
import com.ls.math.actors.DraggablePanel;
import com.ls.math.actors.FadeSprite;
import com.ls.math.actors.FadeTile;
import com.ls.math.actors.Firefly;
import com.ls.math.actors.FlipCard;
import com.ls.math.actors.Flyer;
import com.ls.math.actors.FontLabel;
import com.ls.math.actors.Jumper;
import com.ls.math.actors.ItemRow;
import com.ls.math.actors.NumberBadge;
import com.ls.math.actors.ParticleEffectActor;
import com.ls.math.actors.PassengerTruck;
import com.ls.math.actors.PulseImage;
import com.ls.math.actors.RotatingHands;
import com.ls.math.actors.SideBar;
import com.ls.math.actors.SlidingTile;
import com.ls.math.actors.TriColorSwitch;
import com.ls.math.actors.ZoomPopup;
import com.ls.math.house.HouseButton;
import com.ls.math.house.LockableButton;
import com.ls.math.scaling.ScalableGameLayer;
import com.ls.math.scaling.ScalableGroup;
import com.ls.math.scaling.ScalableImage;
import com.ls.math.effect.ChoiceScene;
import com.ls.math.effect.FlyingActorsGroup;

@SuppressWarnings("DuplicateStringLiteralInspection")
public class SceneFactory {
    /**
     * Every lookup goes through this shared instance, taken once in the constructor.
     */
    private final ResourceManager assets;

    public SceneFactory() {
        assets = ResourceManager.getInstance();
    }

    public ScalableImage createBackground() {
        return new ScalableImage(assets.getRegion("bg"), 0, 0);
    }

    /**
     * The engine skeleton, sized 268x165, becomes the row's content. Then numberOfWagons wagons
     * are appended one by one, so zero or a negative count gives an engine with no wagons.
     */
    public ItemRow createTrain(int numberOfWagons) {
        final ItemRow itemRow = new ItemRow(1500, 0);
        Skeleton skeleton = assets.getSkeleton("spine/train_skeleton.json");
        ScalableGameLayer train = new ScalableGameLayer(skeleton);
        train.setHeight(165);
        train.setWidth(268);
        itemRow.setContent(train);

        for (int i = 0; i < numberOfWagons; i++) {
            itemRow.addItem(createWagon());
        }
        // Attaches the train smoke particle effect at 55, 132.
        itemRow.addParticles(55, 132, assets.<ParticleEffect>get("particles/train_smoke.p"));
        return itemRow;
    }

    /**
     * Each wagon is a 205x150 skeleton layer placed inside a NumberBadge.
     */
    public NumberBadge createWagon() {
        NumberBadge wagon = new NumberBadge();
        Skeleton skeleton = assets.getSkeleton("spine/wagon_skeleton.json");
        ScalableGameLayer wagonSkeleton = new ScalableGameLayer(skeleton);
        wagonSkeleton.setHeight(150);
        wagonSkeleton.setWidth(205);
        wagon.setContent(wagonSkeleton);
        return wagon;

    }

    public ScalableImage createRoad() {
        return new ScalableImage(assets.getRegion("road"), 0, 0);

    }

    public ScalableImage createBridge() {
        return new ScalableImage(assets.getRegion("bridg"), 0, 0);
    }

    public ScalableImage createFence() {
        ScalableImage fence = new ScalableImage(assets.getRegion("fence"), 0, 0);
        // Disabled touch makes scene2d hit testing skip the fence, so touches reach the actors
        // behind it.
        fence.setTouchable(Touchable.disabled);
        return fence;
    }

    /**
     * bg3 is added after bg2, so scene2d draws it on top. The whole group ignores touch.
     */
    public ScalableGroup createBackgroundGroup() {
        ScalableGroup background = new ScalableGroup();
        background.addActor(new ScalableImage(assets.getRegion("bg2"), 0, 0));
        background.addActor(new ScalableImage(assets.getRegion("bg3"), 0, 0));
        background.setTouchable(Touchable.disabled);
        return background;
    }


    /**
     * A 1280x250 band starting at y=500; play is called before it is returned, so the effect is
     * already running when added.
     */
    public ParticleEffectActor createStars() {
        ParticleEffect effect = assets.get("particles/stars.p");
        ParticleEffectActor stars = new ParticleEffectActor(effect);
        stars.setWidth(1280);
        stars.setHeight(250);
        stars.setY(500);
        stars.play();
        return stars;
    }

    public HouseButton createHouseSkeleton() {
        Skeleton skeleton = assets.getSkeleton("spine/house_skeleton.json");
        HouseButton houseActor = new HouseButton(skeleton);
        // Computes bone world transforms from the current pose before the actor is sized. The same
        // step appears for the bushes, the jar and the buttons.
        houseActor.getModel().updateWorldTransform();
        houseActor.setSize(480, 735);
        houseActor.setX(42);
        return houseActor;
    }

    public ActorMarquee createCloudsNear() {
        ActorMarquee nearClouds = new ActorMarquee();
        // childrenOnly lets the clouds inside receive touches while the marquee itself is never
        // hit.
        nearClouds.setTouchable(Touchable.childrenOnly);
        // Four static cloud images are placed at fixed coordinates ahead of the animated clouds.
        nearClouds.addImage(assets.getRegion("cloud4"), 1120, 620);
        nearClouds.addImage(assets.getRegion("cloud5"), 630, 590);
        nearClouds.addImage(assets.getRegion("cloud6"), 55, 570);
        nearClouds.addImage(assets.getRegion("cloud7"), 310, 720);

        // The three animated clouds share one skeleton file and differ by skin "1", "2" and "3".
        // The third is larger, at 265x160, and offset only on x.
        ScalableGameLayer cloud1 = createSkeletonActor("spine/cloud_skeleton.json", 145, 100);
        cloud1.setX(-145);
        cloud1.setY(-35);
        cloud1.setSkin("1");

        ScalableGameLayer cloud2 = createSkeletonActor("spine/cloud_skeleton.json", 145, 100);
        cloud2.setX(-145);
        cloud2.setY(-35);
        cloud2.setSkin("2");

        ScalableGameLayer cloud3 = createSkeletonActor("spine/cloud_skeleton.json", 265, 160);
        cloud3.setX(-80);
        cloud3.setSkin("3");

        // Each hover target gets its own rain particle effect by key, so hovering a near cloud can
        // show rain.
        nearClouds.addHoverTarget(cloud2, 47, 630, assets.<ParticleEffect>get("small_rain_1"));
        nearClouds.addHoverTarget(cloud1, 260, 640, assets.<ParticleEffect>get("small_rain_2"));
        nearClouds.addHoverTarget(cloud3, 707, 570, assets.<ParticleEffect>get("big_rain_1"));
        return nearClouds;
    }

    /**
     * Repeats the near cloud set and adds a second row of four images and three more animated
     * clouds at lower positions. Every hover target gets a null effect, so far clouds carry no
     * rain.
     */
    public ActorMarquee createCloudsFar() {
        ActorMarquee farClouds = new ActorMarquee();
        farClouds.setTouchable(Touchable.childrenOnly);
        farClouds.addImage(assets.getRegion("cloud4"), 1120, 620);
        farClouds.addImage(assets.getRegion("cloud5"), 630, 590);
        farClouds.addImage(assets.getRegion("cloud6"), 55, 570);
        farClouds.addImage(assets.getRegion("cloud7"), 310, 720);

        farClouds.addImage(assets.getRegion("cloud4"), 120, 420);
        farClouds.addImage(assets.getRegion("cloud5"), 30, 390);
        farClouds.addImage(assets.getRegion("cloud6"), 555, 370);
        farClouds.addImage(assets.getRegion("cloud7"), 910, 360);

        ScalableGameLayer cloud1 = createSkeletonActor("spine/cloud_skeleton.json", 145, 100);
        cloud1.setX(-145);
        cloud1.setY(-35);
        cloud1.setSkin("1");

        ScalableGameLayer cloud2 = createSkeletonActor("spine/cloud_skeleton.json", 145, 100);
        cloud2.setX(-145);
        cloud2.setY(-35);
        cloud2.setSkin("2");

        ScalableGameLayer cloud3 = createSkeletonActor("spine/cloud_skeleton.json", 265, 160);
        cloud3.setX(-80);
        cloud3.setSkin("3");

        farClouds.addHoverTarget(cloud2, 47, 630, null);
        farClouds.addHoverTarget(cloud1, 260, 640, null);
        farClouds.addHoverTarget(cloud3, 707, 570, null);

        ScalableGameLayer cloud4 = createSkeletonActor("spine/cloud_skeleton.json", 145, 100);
        cloud4.setX(-145);
        cloud4.setY(-35);
        cloud4.setSkin("1");

        ScalableGameLayer cloud5 = createSkeletonActor("spine/cloud_skeleton.json", 145, 100);
        cloud5.setX(-145);
        cloud5.setY(-35);
        cloud5.setSkin("2");

        ScalableGameLayer cloud6 = createSkeletonActor("spine/cloud_skeleton.json", 265, 160);
        cloud6.setX(-80);
        cloud6.setSkin("3");

        farClouds.addHoverTarget(cloud4, 100, 430, null);
        farClouds.addHoverTarget(cloud5, 1000, 440, null);
        farClouds.addHoverTarget(cloud6, 550, 370, null);

        return farClouds;
    }

    /**
     * Shared helper for a skeleton layer of a given size. createTruck passes 0x0 and sizes the
     * parent instead.
     */
    private ScalableGameLayer createSkeletonActor(String skeletonPath, float width, float height) {
        Skeleton skeleton = assets.getSkeleton(skeletonPath);
        ScalableGameLayer cloud = new ScalableGameLayer(skeleton);
        cloud.setWidth(width);
        cloud.setHeight(height);
        return cloud;
    }


    /**
     * An 800x800 draggable sun skeleton placed at 240, 240.
     */
    public DraggablePanel createSun() {
        Skeleton skeleton = assets.getSkeleton("spine/sun_skeleton.json");
        DraggablePanel sun = new DraggablePanel(skeleton);
        sun.setWidth(800);
        sun.setHeight(800);
        sun.setX(240);
        sun.setY(240);
        return sun;
    }

    public ScalableGameLayer createBird() {
        Skeleton skeleton = assets.getSkeleton("spine/bird_skeleton.json");
        ScalableGameLayer bird = new ScalableGameLayer(skeleton);
        bird.setWidth(55);
        bird.setHeight(48);
        return bird;
    }

    public ScalableGameLayer createBushes2() {
        Skeleton skeleton = assets.getSkeleton("spine/bushes2_skeleton.json");
        ScalableGameLayer actor = new ScalableGameLayer(skeleton);
        actor.getModel().updateWorldTransform();
        actor.setWidth(344);
        actor.setHeight(144);
        actor.setX(630);
        return actor;
    }

    /**
     * Same size and x position as createBushes2, using the first bushes skeleton.
     */
    public ScalableGameLayer createBushes1() {
        Skeleton skeleton = assets.getSkeleton("spine/bushes1_skeleton.json");
        ScalableGameLayer actor = new ScalableGameLayer(skeleton);
        actor.getModel().updateWorldTransform();
        actor.setWidth(344);
        actor.setHeight(144);
        actor.setX(630);
        return actor;
    }

    public FlyingActorsGroup createBirdFlock() {
        TextureAtlas atlas = assets.get("sprites/bird.pack");
        // Each toArray call builds a separate array of all atlas regions, so each bird gets its
        // own frame array.
        AnimatedSprite first = new AnimatedSprite(atlas.getRegions().toArray(TextureAtlas.AtlasRegion.class));
        // x=-1000 starts each bird far left of the origin.
        first.setX(-1000);
        AnimatedSprite second = new AnimatedSprite(atlas.getRegions().toArray(TextureAtlas.AtlasRegion.class));
        second.setX(-1000);
        AnimatedSprite third = new AnimatedSprite(atlas.getRegions().toArray(TextureAtlas.AtlasRegion.class));
        third.setX(-1000);
        // The flock sits at 0, 380 and is returned hidden and non-touchable.
        FlyingActorsGroup flock = new FlyingActorsGroup(0, 380, first, second, third);
        flock.setTouchable(Touchable.disabled);
        flock.setVisible(false);
        return flock;
    }

    public SlidingTile createCar() {
        // Fetched with the generic get instead of getSkeleton.
        Skeleton skeleton = assets.get("spine/car_skeleton.json");

        SlidingTile car = new SlidingTile(skeleton);
        // The car starts hidden at x=1580, to the right of the 1280-wide area used by createStars
        // and createCurtain.
        car.setVisible(false);
        car.setWidth(300);
        car.setHeight(146);
        car.setX(1580);
        car.setY(20);

        return car;
    }

    /**
     * A ChoiceScene with the car as its only choice.
     */
    public ChoiceScene createCarGroup() {
        ChoiceScene carGroup = new ChoiceScene();
        SlidingTile car = createCar();
        carGroup.addChoice(car);
        return carGroup;
    }

    public RotatingHands createClockHands() {
        TextureRegion clockFace = assets.getRegion("clockface");
        TextureRegion handHour = assets.getRegion("clockhand1");
        TextureRegion handMinute = assets.getRegion("clockhand2");
        // Passes the face, the hour hand and the minute hand, in that order.
        return new RotatingHands(clockFace, handHour, handMinute, 0, 0);
    }

    /**
     * Same as createHouseNumbersWithValue with a starting value of 0.
     */
    public Counter createHouseNumbers() {
        return createHouseNumbersWithValue(0);
    }

    public Counter createHouseNumbersWithValue(int value) {
        // A 65x56 counter skeleton shown with the given value.
        Skeleton skeleton = assets.getSkeleton("spine/numbershouse_skeleton.json");
        Counter numbers = new Counter(skeleton, value);
        numbers.setWidth(65);
        numbers.setHeight(56);
        return numbers;
    }

    /**
     * A 162x100 road-number skeleton shown with value.
     */
    public Jumper createJumper(int value) {
        Skeleton skeleton = assets.getSkeleton("spine/numbersroad_skeleton.json");
        Jumper roadNumbers = new Jumper(skeleton, value);
        roadNumbers.setWidth(162);
        roadNumbers.setHeight(100);
        return roadNumbers;
    }

    public FreeTypeFontGenerator loadFont() {
        return assets.<FreeTypeFontGenerator>get("fonts/Droid.ttf");
    }


    /**
     * The jar skeleton is posed, sized 77x95 and set as the drawer's lamp.
     */
    public Drawer createDrawer() {
        Drawer body = new Drawer();
        Skeleton skeleton = assets.getSkeleton("spine/jar_skeleton.json");
        ScalableGameLayer jar = new ScalableGameLayer(skeleton);
        jar.getModel().updateWorldTransform();
        jar.setWidth(77);
        jar.setHeight(95);
        body.setLamp(jar);
        return body;
    }

    /**
     * Maps type to a symbol region and also passes type to the image: 0 gives "equal", 1 "plus"
     * and 2 "minus". For example, type 1 loads "plus". Any other value throws
     * IllegalArgumentException.
     */
    public PulseImage createPulseImage(int type) {
        PulseImage symbol;
        switch (type) {
            case 0:
                symbol = new PulseImage(assets.getRegion("equal"), type);
                break;
            case 1:
                symbol = new PulseImage(assets.getRegion("plus"), type);
                break;
            case 2:
                symbol = new PulseImage(assets.getRegion("minus"), type);
                break;
            default:
                throw new IllegalArgumentException("Symbol not created");
        }
        return symbol;
    }

    public LockableButton createButtons() {
        Skeleton skeleton = assets.getSkeleton("spine/buttons_skeleton.json");
        LockableButton buttons = new LockableButton(skeleton);
        // Here the size is set before the world transform is computed, the reverse of the order in
        // createHouseSkeleton.
        buttons.setSize(616, 150);
        buttons.getModel().updateWorldTransform();
        return buttons;
    }

    /**
     * The plain image is passed first and the active one second. The result is a CornerPinnedActor
     * returned through its FlipCard type.
     */
    public FlipCard createPopupButton() {
        ScalableImage regionA = new ScalableImage(assets.getRegion("popup_button_active"));
        ScalableImage regionB = new ScalableImage(assets.getRegion("popup_button"));
        return new CornerPinnedActor(regionB, regionA);
    }

    /**
     * The background comes in through the constructor and popup_bg through setRegion. Back,
     * refresh and close are FlipCards, each pairing a normal region with its active region.
     */
    public ZoomPopup createPopup() {
        ZoomPopup popup = new ZoomPopup(assets.getRegion("popup_background"));
        popup.setRegion(assets.getRegion("popup_bg"));
        popup.setItem(new FlipCard(assets.getRegion("back"), assets.getRegion("back_active")));
        popup.setSecondaryItem(
                new FlipCard(assets.getRegion("refresh"), assets.getRegion("refresh_active")));

        popup.addCloseableItem(
                new FlipCard(assets.getRegion("close"), assets.getRegion("close_active")));

        return popup;
    }

    /**
     * Covers a 1280x800 area; the skeleton is fetched with the generic get.
     */
    public DoorActor createCurtain() {
        Skeleton skeleton = assets.get("spine/curtain_skeleton.json");
        DoorActor curtain = new DoorActor(skeleton);
        curtain.setSize(1280, 800);
        return curtain;
    }

    public FlipCard createShareButton() {
        return new FlipCard(assets.getRegion("share"), assets.getRegion("share_share"));
    }

    public FlipCard createMoreGamesButton() {
        return new FlipCard(assets.getRegion("moregames"), assets.getRegion("moregames_active"));
    }

    public FlipCard createSettingsButton() {
        return new FlipCard(assets.getRegion("settings"), assets.getRegion("settings_active"));
    }

    /**
     * A 140x94 skeleton-based button.
     */
    public SideBar createNextButton() {
        Skeleton skeleton = assets.getSkeleton("spine/next_skeleton.json");
        SideBar nextButton = new SideBar(skeleton);
        nextButton.setSize(140, 94);
        return nextButton;
    }

    public Flyer createMoon() {
        return new Flyer(assets.getRegion("moon"), 0, 0);

    }

    /**
     * Builds a 135x135 firefly with a small skeleton and a larger glow skeleton, and a hit radius
     * of 85. color is dereferenced, so null throws NullPointerException. A value equal to PINK,
     * checked first, or to YELLOW picks that variant, and any other color throws
     * IllegalArgumentException.
     */
    public Firefly createFireflies(Color color) {
        final TextureAtlas atlas = assets.get(Constants.ATLAS_PATH);
        Skeleton smallSkeleton = assets.getSkeleton("spine/firefly_skeleton.json");
        Skeleton bigSkeleton = assets.getSkeleton("spine/fireflybig_skeleton.json");
        ScalableGameLayer firefly = new ScalableGameLayer(smallSkeleton);
        ScalableGameLayer glow = new ScalableGameLayer(bigSkeleton);
        Firefly fireflies = new Firefly(firefly, glow);
        fireflies.setWidth(135);
        fireflies.setHeight(135);
        fireflies.setHitRadius(85);


        if (color.equals(Color.PINK)) {
            fireflies.selectPink();
        } else if (color.equals(Color.YELLOW)) {
            fireflies.selectYellow();
        } else {
            throw new IllegalArgumentException("Not Supported Color!!!");
        }

        return fireflies;
    }


    /**
     * doorOpen sets the door state. Both panels are built at 0x0 and the truck is then sized 772x206.
     * Only the back panel is also added as a child; the front panel is only registered. The truck
     * starts hidden; its boarding is scheduled when it departs.
     */
    public PassengerTruck createTruck(float number, boolean doorOpen) {
        PassengerTruck truck = new PassengerTruck();
        truck.setDoorOpen(doorOpen);
        ScalableGameLayer truckLeftPanel = createSkeletonActor("spine/truck1_skeleton.json", 0, 0);
        // A scaleX of -1 mirrors the skeleton horizontally. Both panels get the same flip.
        truckLeftPanel.getModel().setScaleX(-1f);
        truck.setFrontPanel(truckLeftPanel);
        ScalableGameLayer truckRightPanel = createSkeletonActor("spine/truck2_skeleton.json", 0, 0);
        truckRightPanel.getModel().setScaleX(-1f);
        truck.addActor(truckRightPanel);
        truck.setBackPanel(truckRightPanel);
        truck.setWidth(772);
        truck.setHeight(206);
        // After the panels are set, the truck is sized 772x206 and placed at 0, 18.
        truck.setPosition(0, 18);
        truck.setVisible(false);
        return truck;
    }

    /**
     * There are always 5 rows. Above level 5, two columns and the 2x house are used. Example:
     * level 7 gives createHouseWithClock(5, 2, true, false), while level 5 gives (5, 1, false,
     * false).
     */
    public Board createHouse(int level) {
        // The comparison is strict, so level 6 is the first level with two columns and the 2x
        // house. The last argument always turns numbers off.
        return createHouseWithClock(5, level > 5 ? 2 : 1, level > 5, false);
    }

    /**
     * doors picks house_2x over house_1x; both boards are placed at 114, 0. The grid is built
     * before the counter and the clock are attached.
     */
    public Board createHouseWithClock(int rows, int columns, boolean doors, boolean withNumbers) {
        Board board;
        if (doors) {
            board = new Board(new Sprite(assets.getRegion("house_2x")), 114, 0);
        } else {
            board = new Board(new Sprite(assets.getRegion("house_1x")), 114, 0);
        }

        board.createGrid(rows, columns, withNumbers);
        Counter housePictures = createHouseNumbers();
        board.setSelectedRack(housePictures);
        RotatingHands clock = createClockHands();
        // Centres the clock horizontally on the board at y=547. For example, with a board width of
        // 600 and a clock width of 100, x = 300 - 50 = 250.
        clock.setPosition(board.getWidth() / 2 - clock.getWidth() / 2, 547);
        // The clock is registered as the board's listener.
        board.setListener(clock);
        return board;
    }


    /**
     * The regions are passed in the order normal, active, then window2_active. A 40-size font
     * label overlay is added only when withNumbers is true. Two light sprites become faces A and
     * B.
     */
    public TriColorSwitch createWindows(boolean withNumbers) {
        TriColorSwitch windows = new TriColorSwitch(
                assets.getRegion("window_normal"),
                assets.getRegion("window_active"),
                assets.getRegion("window2_active")
        );
        if (withNumbers) {
            windows.setOverlay(new FontLabel(loadFont(), 40));
        }
        windows.setFaceA(new FadeSprite(assets.getRegion("b_light")));
        windows.setFaceB(new FadeSprite(assets.getRegion("b_light3")));
        return windows;
    }

    /**
     * @param hue PINK or YELLOW
     * @return {@link FadeTile} that blinks based on given color
     */
    public FadeTile createBlinker(Color hue) {
        FadeTile tile;
        // equals is called on the constant, so a null hue reaches the exception branch instead of
        // throwing NullPointerException. PINK uses window2_active and YELLOW uses window_active,
        // the third and second regions passed in createWindows.
        if (Color.PINK.equals(hue)) {
            tile = new FadeTile(assets.getRegion("window2_active"));

        } else if (Color.YELLOW.equals(hue)) {
            tile = new FadeTile(assets.getRegion("window_active"));
        } else {
            throw new IllegalArgumentException("Not supported cblinker color");
        }
        return tile;
    }
}
