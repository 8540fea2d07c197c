/*
 * Looks up resource identifiers by name and type through Resources.getIdentifier, using the
 * package name recorded by InitResourceHelper. Every single-argument getter uses the stored
 * context, so InitResourceHelper must be called first.
 */
package org.cocos2dx.Tools;

import android.content.Context;

public class VGRes
{
	private static Class mID;// ID的类
	private static Class mLayout;
	private static Class mAttr;
	private static Class mDrawable;
	private static Class mString;
	private static String mPackagename;
	private static VGRes mResource;
	private static Context mContext;

	/**
	 * Stores the context and its package name, which every later lookup relies on.
	 */
	public static void InitResourceHelper(Context mContext)
	{
		VGRes.mContext = mContext;
		mPackagename = mContext.getPackageName();
	}
	
	public static int getAnimId(String s)
	{
		return getMyResource(mContext, s, "anim");
	}

    public static int getArrayId(String s)
    {
        return getMyResource(mContext, s, "array");
    }

	public static int getAttrId(String s)
	{
		return getMyResource(mContext, s, "attr");
	}

	public static int getColorId(String s)
	{
		return getMyResource(mContext, s, "color");
	}

	public static int getDimenId(String s)
	{
		return getMyResource(mContext, s, "dimen");
	}
	
	// 获取drawable资源的id
	public static int getDrawableId(String name)
	{
		return getMyResource(mContext, name, "drawable");
	}

	public static int getId(String s)
	{
		return getMyResource(mContext, s, "id");
	}

	// 获取layout资源的id
	public static int getLayoutId(String name)
	{
		return getMyResource(mContext, name, "layout");
	}

	public static int getMyResource(Context context, String name, String defType)
	{
		// Even when a different context is passed in, the package searched is still the one
		// recorded at initialization. getIdentifier returns 0 when no resource matches.
		return context.getResources().getIdentifier(name, defType, mPackagename);
	}

	public static int getRawId(String s)
	{
		return getMyResource(mContext, s, "raw");
	}

	public static int getStringId(String s)
	{
		return getMyResource(mContext, s, "string");
	}
 
	public static int getStyleId(String s)
	{
		return getMyResource(mContext, s, "style");
	}
 
	public static int getXmlId(String s)
	{
		return getMyResource(mContext, s, "xml");
	}
}
