/*
 * Exposes the general preferences XML resource id as a constant.
 */
package com.ls.math;

public final class PreferenceRes {

    public static final int preferencesXml = R.xml.general_preferences;

}
