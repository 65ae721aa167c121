/*
 * Label whose FreeType font is regenerated at a new pixel size when it is rescaled, along with its
 * bounds. The generator, base font size, font name and colour are kept so that rescale can rebuild
 * the style. Each style gets its own BitmapFont.
 */
package com.ls.math.scaling;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.freetype.FreeTypeFontGenerator;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Label.LabelStyle;

public class ScalableLabel extends Label implements Scalable {
	
	private float scale = 1;
	private final FreeTypeFontGenerator generator;
	private final String fontName;
	private final Color color;
	private final int fontSize;

	public ScalableLabel( CharSequence text, String fontName, FreeTypeFontGenerator generator, Color color, int fontSize ) {
		// The style is built before the fields are set, so createStyle takes all its inputs as
		// parameters.
		super( text, createStyle(fontSize, fontName, color, generator) );
		
		this.generator = generator;
		
		this.fontName = fontName;
		this.color = color;
		this.fontSize = fontSize;

	}
	
	public ScalableLabel( CharSequence text, String fontName, FreeTypeFontGenerator generator, int fontSize ) {
		this( text, fontName, generator, Color.BLACK, fontSize );
	}

	private static LabelStyle createStyle(int fontSize, String fontName, Color color, FreeTypeFontGenerator generator) {
		FreeTypeFontGenerator.FreeTypeFontParameter parameter = new FreeTypeFontGenerator.FreeTypeFontParameter();
		parameter.size = fontSize;
		parameter.characters = fontName;
		parameter.flip = false;
		// Each call generates a new BitmapFont, which the returned style holds.
		BitmapFont font = generator.generateFont(parameter);
		return new LabelStyle(font, color);
	}

	@Override
	public void rescale(float scale) {
		
		setX( scaleValue(this.getX(), scale) );
		setY( scaleValue(this.getY(), scale) );
		setWidth( scaleValue(this.getWidth(), scale) );
		setHeight( scaleValue(this.getHeight(), scale) );
		
		// fontSize is the unscaled base size, so it is multiplied by the absolute scale. The font it
		// replaces was generated for this label alone, so it is disposed.
		BitmapFont oldFont = getStyle().font;
		// A base size of 24 at scale 1.5 gives a 36 px font; the cast truncates, so 24 at 1.3
		// gives 31.
		setStyle( createStyle( (int) (fontSize * scale), fontName, color, this.generator ) );
		oldFont.dispose();
		
		// Stored last, so the scaleValue calls above divide by the previous factor.
		this.scale = scale;

	}
	
	
	protected float scaleValue( float value, float newScale ) {
		return value / this.scale * newScale;
	}
	
}
