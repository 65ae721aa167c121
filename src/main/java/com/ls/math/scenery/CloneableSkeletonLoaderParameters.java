/*
 * Holds the settings the cloneable skeleton loader reads: the atlas key and the JSON path.
 */
package com.ls.math.scenery;

import com.badlogic.gdx.assets.AssetLoaderParameters;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("ALL")
public class CloneableSkeletonLoaderParameters extends AssetLoaderParameters<CloneableSkeleton> {
    /**
     * Key of an already loaded TextureAtlas, read by CloneableSkeletonLoader.
     */
    String atlasName;
    private final List<String> items = new ArrayList<String>();
    /**
     * Path of the skeleton JSON; the loader resolves this instead of the asset's file name.
     */
    String path;
}
