/*
 * Wraps a Spine Skeleton so that it can be duplicated. setSkeleton stores the skeleton and records
 * its root bone's x and y in scaleX and scaleY. copy first makes a field-by-field clone, then
 * gives it a new Skeleton built from the same SkeletonData. Copies share regions and the skeleton
 * data, but each one holds its own skeleton instance.
 */
package com.ls.math.scenery;

import com.esotericsoftware.spine.Bone;
import com.esotericsoftware.spine.Skeleton;
import com.badlogic.gdx.utils.Array;

public class CloneableSkeleton implements Cloneable {

    private static final String TAG = CloneableSkeleton.class.getName();
    private Skeleton skeleton;
    private Array regions;
    private float scaleX;
    private float scaleY;
    private boolean looping = true;

    /**
     * Reads the root bone's x and y once, at the time of the call, so later moves of the root bone
     * are not reflected in scaleX and scaleY.
     */
    public void setSkeleton(Skeleton skeleton) {
        this.skeleton = skeleton;
        Bone scaleInfo = skeleton.getRootBone();
        scaleX = scaleInfo.getX();
        scaleY = scaleInfo.getY();
    }


    @Override
    public Object clone() {
        return copy();
    }

    public void setRegions(Array regions) {

        this.regions = regions;
    }

    public CloneableSkeleton copy() {

        CloneableSkeleton copy;
        try {
            // Object.clone copies fields as they are, so the copy shares the same regions array
            // reference and takes the current looping flag.
            copy = (CloneableSkeleton)super.clone();
        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
            copy = null;
        }
        // Gives the copy its own bone and slot state built from the shared data, and setSkeleton
        // refreshes scaleX and scaleY from the new root bone.
        copy.setSkeleton(new Skeleton(skeleton.getData()));
        return copy;
    }
}
