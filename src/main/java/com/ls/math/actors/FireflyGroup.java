/*
 * Screen-sized container that holds only fireflies and acts as their tile listener. When a firefly
 * calls onTile, the group finds the nearest target within reach. If that target also overlaps the
 * firefly's upper half, the group asks the filter whether to accept it. Hidden fireflies count as
 * idle and can be handed out again, and countVisible counts the rest.
 */
package com.ls.math.actors;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.ls.math.scaling.ScalableContainer;
import com.ls.math.scenery.SceneFactory;
import com.ls.math.ui.ActorUtils;
import com.ls.math.ui.GameMathUtils;

import java.util.LinkedList;
import java.util.List;

public class FireflyGroup extends ScalableContainer implements TileListener {
    private final SceneFactory pool = new SceneFactory();

    /**
     * Actors added through addTargets; a duplicate stays in the list.
     */
    private final List targets = new LinkedList();

    private FireflyTargetFilter filter;

    public FireflyGroup() {
        // The group never takes touches itself; only the fireflies do.
        setTouchable(Touchable.childrenOnly);
        resize();
    }

    private void resize() {
        // Kept equal to the screen size, so it runs again after each rescale.
        setWidth(Gdx.graphics.getWidth());
        setHeight(Gdx.graphics.getHeight());
    }

    @Override
    public void addActor(Actor actor) {
        if (actor instanceof Firefly) {
            ((Firefly) actor).setListener(this);
            super.addActor(actor);
        } else {
            // Any other actor is refused, and the casts in findIdleFirefly and countVisible depend
            // on that.
            throw new IllegalArgumentException("Input type is not FIREFLY!");
        }
    }

    @Override
    public void rescale(float scale) {
        super.rescale(scale);
        resize();
    }

    public void addTargets(Actor... targets) {
        for (Actor target : targets) {
            this.targets.add(target);
        }
    }

    public void setFilter(FireflyTargetFilter filter) {
        this.filter = filter;
    }

    public Firefly findIdleFirefly() {
        for (Actor actor : getChildren()) {
            Firefly firefly = (Firefly) actor;
            // Returns the first hidden firefly in child order, or null when every firefly is
            // visible.
            if (!firefly.isVisible()) {
                return firefly;
            }
        }
        return null;
    }


    @Override
    public void onTile(Firefly firefly) {
        Actor nearest = findNearestTarget(firefly);
        for (Object target : targets) {
            // The test area is the firefly's upper half in its parent's coordinates: a 40x40
            // firefly at (0,0) gives (0,20,40,20). Only the nearest target can match, nothing is
            // asked unless a filter is set, and the loop stops at the first target accepted.
            if (ActorUtils.overlapsRectangle((Actor) target, new Rectangle(firefly.getX(), firefly.getY() + firefly.getHeight() / 2.0f, firefly.getWidth(), firefly.getHeight() / 2.0f)) && target == nearest) {
                if (filter != null) {
                    if (filter.accepts((Actor) target, firefly)) {
                        break;
                    }
                }
            }
        }
    }

    private Actor findNearestTarget(Firefly firefly) {
        // Reach is 250 times the firefly's scale. At scale 0.5, targets 100 and 120 away both
        // qualify and the one at 100 wins, while one at 200 is ignored. Null means no target is in
        // reach.
        float minDistance = 250 * firefly.getScale();
        float nearestDistance = Integer.MAX_VALUE;
        Actor nearest = null;
        for (Object obj : targets) {
            float distance = distanceTo((Actor) obj, firefly);
            if (nearestDistance > distance && distance <= minDistance) {
                nearestDistance = distance;
                nearest = (Actor) obj;
            }
        }
        return nearest;
    }

    private float distanceTo(Actor actor, Firefly firefly) {
        Vector2 actorCenter = ActorUtils.getAbsolutePosition(actor);
        // Moves from the target's bottom-left corner to its centre, in absolute coordinates.
        actorCenter.set(actorCenter.x + actor.getWidth() / 2.0f, actorCenter.y + actor.getHeight() / 2.0f);

        // The rectangle is centred on the firefly. For a firefly at (0,0), 40x40: rect
        // (10,10,20,20), so this point is (20,20).
        Rectangle rectangle = firefly.getCenterRect();
        Vector2 fireflyCenter = new Vector2(rectangle.x + rectangle.width / 2.0f, rectangle.y + rectangle.height / 2.0f);

        return GameMathUtils.distanceBetween(actorCenter, fireflyCenter);
    }

    public int countVisible() {
        int counter = 0;
        for (Actor actor : getChildren()) {
            if (((Firefly) actor).isVisible()) {
                counter++;
            }
        }
        return counter;
    }
}
