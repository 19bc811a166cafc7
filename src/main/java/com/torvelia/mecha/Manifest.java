/*
 * Holds the custom permission name as a string constant.
 */
package com.torvelia.mecha;

public final class Manifest 
{
	public static final class permission
	{
		public static final String TT_PANGOLIN = "com.torvelia.mecha.openadsdk.permission.TT_PANGOLIN";
	}
}
