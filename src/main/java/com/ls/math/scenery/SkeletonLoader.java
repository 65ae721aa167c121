/*
 * Loads a plain Spine Skeleton for libGDX's AssetManager. The manager calls getDependencies and
 * then load, which builds a SkeletonJson reader over an atlas already held by the manager. The
 * reader applies the scale from the parameters while it reads the JSON named by the asset's file
 * name. A new Skeleton is made from the resulting data and returned.
 */
package com.ls.math.scenery;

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
public class SkeletonLoader extends SynchronousAssetLoader<Skeleton, SkeletonLoaderParameters> {
    private static final String TAG = SkeletonLoader.class.getName();

    public SkeletonLoader(FileHandleResolver resolver) {
        super(resolver);
    }

    /**
     * parameter must be non-null, since atlasName and scale are read from it. No dependency is
     * declared, so the named atlas must already be loaded.
     */
    public Skeleton loadSkeleton(AssetManager manager, String fileName, SkeletonLoaderParameters parameter) {
        final TextureAtlas atlas = manager.get(parameter.atlasName);
        final SkeletonJson skeletonReader = new SkeletonJson(atlas);
        // The scale is applied while reading, so the positions and sizes in the data are scaled at
        // load time; the default of 1 leaves them unchanged.
        skeletonReader.setScale(parameter.scale);
        // Resolves fileName through the loader's resolver. This differs from
        // CloneableSkeletonLoader, which reads a path from its parameters.
        SkeletonData skeletonData = skeletonReader.readSkeletonData(resolve(fileName));
        Skeleton skeleton = new Skeleton(skeletonData);
        return skeleton;
    }

    @Override
    public Array<AssetDescriptor> getDependencies(String fileName, FileHandle file, SkeletonLoaderParameters parameter) {
        return collectDependencies(fileName, parameter);
    }

    public Array<AssetDescriptor> collectDependencies(String fileName, SkeletonLoaderParameters parameter) {
        return null;
    }

    @Override
    public Skeleton load(AssetManager manager, String fileName, FileHandle file, SkeletonLoaderParameters parameter) {
        return loadSkeleton(manager, fileName, parameter);
    }
}
