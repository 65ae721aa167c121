/*
 * Holds the per-asset settings SkeletonLoader reads: the atlas key, and the scale applied while
 * reading the skeleton JSON.
 */
package com.ls.math.scenery;

import com.esotericsoftware.spine.Skeleton;
import com.badlogic.gdx.assets.AssetLoaderParameters;

@SuppressWarnings("ALL")
public class SkeletonLoaderParameters extends AssetLoaderParameters<Skeleton> {
    /**
     * 1 means the skeleton data is read without scaling.
     */
    float scale = 1f;
    /**
     * Stays null until setAtlasName is called. The loader uses it as the key of an atlas that is
     * already loaded.
     */
    String atlasName;


    public void setAtlasName(String atlasName) {
        this.atlasName = atlasName;
    }

    public void setScale(float scale) {
        this.scale = scale;
    }
}
