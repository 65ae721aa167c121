/*
 * Loads a Spine skeleton through libGDX's AssetManager and returns it wrapped in a
 * CloneableSkeleton. The manager calls getDependencies first and then load on its loading thread.
 * load builds a SkeletonJson reader over an atlas that is already in the manager, reads the JSON
 * named by the parameters and wraps the result. The wrapper's regions are set to the data's
 * animation list, and the load time is logged.
 */
package com.ls.math.scenery;

import android.util.Log;

import com.esotericsoftware.spine.Skeleton;
import com.esotericsoftware.spine.SkeletonData;
import com.esotericsoftware.spine.SkeletonJson;
import com.badlogic.gdx.assets.AssetDescriptor;
import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.assets.loaders.FileHandleResolver;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.assets.loaders.SynchronousAssetLoader;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.utils.Array;

@SuppressWarnings("ALL")
public class CloneableSkeletonLoader extends SynchronousAssetLoader<CloneableSkeleton, CloneableSkeletonLoaderParameters> {

    private static final String TAG = CloneableSkeletonLoader.class.getName();

    public CloneableSkeletonLoader(FileHandleResolver resolver) {
        super(resolver);
    }

    /**
     * parameter must be non-null because its fields are read directly. The JSON is resolved from
     * parameter.path. fileName is not read here; it is only the key the manager passes in.
     */
    public CloneableSkeleton loadCloneableSkeleton(AssetManager manager, String fileName, CloneableSkeletonLoaderParameters parameter) {

        final long startTime = System.currentTimeMillis();
        // No dependency is declared, so the atlas named by atlasName must already be loaded in the
        // manager when this runs.
        final TextureAtlas atlas = manager.get(parameter.atlasName);
        final SkeletonJson skeletonReader = new SkeletonJson(atlas);
        SkeletonData skeletonData = skeletonReader.readSkeletonData(resolve(parameter.path));
        Skeleton skeleton = new Skeleton(skeletonData);
        CloneableSkeleton cloneable = new CloneableSkeleton();
        cloneable.setSkeleton(skeleton);
        // The animations array from the skeleton data, not texture regions, is what gets stored
        // through setRegions.
        cloneable.setRegions(skeletonData.getAnimations());
        // Logs the elapsed milliseconds between reading the atlas and finishing the wrapper.
        Log.v(TAG, "load time:" + (System.currentTimeMillis() - startTime));
        return cloneable;
    }

    @Override
    public Array<AssetDescriptor> getDependencies(String fileName, FileHandle file, CloneableSkeletonLoaderParameters parameter) {
        return collectDependencies(fileName, parameter);
    }

    public Array<AssetDescriptor> collectDependencies(String fileName, CloneableSkeletonLoaderParameters parameter) {
        return null;
    }

    @Override
    public CloneableSkeleton load(AssetManager manager, String fileName, FileHandle file, CloneableSkeletonLoaderParameters parameter) {
        return loadCloneableSkeleton(manager, fileName, parameter);
    }
}
