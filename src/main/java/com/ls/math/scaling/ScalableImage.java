/*
 * Image sized from its texture region that rescales its bounds to an absolute factor and re-runs
 * layout so the drawable fits the new size.
 */
package com.ls.math.scaling;

import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.ui.Image;

public class ScalableImage extends Image implements Scalable {

	private static final String className = ScalableImage.class.getName();

	private float currentScale = 1;

	private final TextureRegion textureRegion;
	
	public ScalableImage(TextureRegion region) {
		this(region, 0, 0);
	}
	
	public ScalableImage(TextureRegion region, float x, float y) {
		super(region);

		this.textureRegion = region;
		setX( x );
		setY( y );
		// The region's pixel size counts as scale 1.
		setWidth(region.getRegionWidth());
		setHeight(region.getRegionHeight());

	}
	
	/**
	 * A Sprite is a TextureRegion, so this reuses the region constructor at 0,0; the sprite's own
	 * position and size are not used.
	 */
	public ScalableImage(Sprite sprite) {
		this( sprite, 0, 0 );
	}


	@Override
	public void rescale(float scale) {

		this.setBounds(
				scaleValue(getX(), scale), 
				scaleValue(getY(), scale), 
				scaleValue(getWidth(), scale), 
				scaleValue(getHeight(), scale));
		
		this.setOrigin( getWidth()/2, getHeight()/2 );
		
		// Layout recomputes the image's drawn size within the new bounds.
		this.layout();
		
		// Stored after scaling because scaleValue divides by the previous value: 64 px at scale 1
		// rescaled to 1.5 becomes 96.
		setCurrentScale( scale );

	}

	protected float scaleValue( float value, float newScale ) {
		return value / this.currentScale * newScale;
	}


	private void setCurrentScale(float scale) {
		this.currentScale = scale;
	}


}
