package com.ls.math.scenery;

public final class Constants {

	/**
	 * The main texture atlas: scenery regions and the skeletons' attachments.
	 */
	public static final String ATLAS_PATH = "atlas/math.atlas";
}
