/*
 * Resolves an app id string from an Android package name, using paired constants and one lookup
 * method. Each PACKAGE_ constant pairs with an APP_ID_ constant of the same suffix. getAppId
 * compares its argument against the packages in a fixed else-if chain and returns the matching id,
 * or an empty string when nothing matches. The class holds no mutable state: every member is a
 * static final constant or a static method, so reading it needs no coordination between threads.
 */
package com.pelbelor.xxxx.aphone.chinese.activity;

/**
 * Registering another app takes two steps: a PACKAGE_/APP_ID_ pair below and a matching branch in
 * getAppId. A pair with no branch is never returned by the lookup.
 */
public class AppIdLookup {
	/**
	 * Package names are compared with String.equals, so a caller's package must match these
	 * strings exactly, including case.
	 */
	public static final String PACKAGE_ENGLISH = "com.pelbelor.english.aphone";
	/**
	 * The APP_ID_ values are returned verbatim by getAppId; nothing in this class checks or
	 * transforms them.
	 */
	public static final String APP_ID_ENGLISH = "YOUR_APP_ID_ENGLISH";
	
	public static final String PACKAGE_JJYY = "com.pelbelor.jjyy.aphone";
	public static final String APP_ID_JJYY = "YOUR_APP_ID_JJYY";
	
	/**
	 * HAIJIAOXX is declared third but tested near the end of getAppId; since every distinct
	 * package string can match only one branch, the position does not change the result.
	 */
	public static final String PACKAGE_HAIJIAOXX = "com.pelbelor.haijiaoxx.aphone";
	public static final String APP_ID_HAIJIAOXX = "YOUR_APP_ID_HAIJIAOXX";
	
	public static final String PACKAGE_FEP = "com.pelbelor.fep.aphone";
	public static final String APP_ID_FEP = "YOUR_APP_ID_FEP";
	
	public static final String PACKAGE_YRYY = "com.pelbelor.yryy.aphone";
	public static final String APP_ID_YRYY = "YOUR_APP_ID_YRYY";
	
	public static final String PACKAGE_XSYY = "com.pelbelor.xsyy.aphone";
	public static final String APP_ID_XSYY = "YOUR_APP_ID_XSYY";
	
	public static final String PACKAGE_JSYY = "com.pelbelor.jsyy.aphone";
	public static final String APP_ID_JSYY = "YOUR_APP_ID_JSYY";
	
	public static final String PACKAGE_JLYY = "com.pelbelor.jlyy.aphone";
	public static final String APP_ID_JLYY = "YOUR_APP_ID_JLYY";
	
	public static final String PACKAGE_CSYY = "com.pelbelor.csyy.aphone";
	public static final String APP_ID_CSYY = "YOUR_APP_ID_CSYY";
	
	public static final String PACKAGE_ASYY = "com.pelbelor.asyy.aphone";
	public static final String APP_ID_ASYY = "YOUR_APP_ID_ASYY";
	
	public static final String PACKAGE_ZJYY = "com.pelbelor.zjyy.aphone";
	public static final String APP_ID_ZJYY = "YOUR_APP_ID_ZJYY";
	
	public static final String PACKAGE_LJYY = "com.pelbelor.ljyy.aphone";
	public static final String APP_ID_LJYY = "YOUR_APP_ID_LJYY";
	
	public static final String PACKAGE_GJYY = "com.pelbelor.gjyy.aphone";
	public static final String APP_ID_GJYY = "YOUR_APP_ID_GJYY";
	
	public static final String PACKAGE_HYW = "com.pelbelor.hyw.aphone";
	public static final String APP_ID_HYW = "YOUR_APP_ID_HYW";
	
	public static final String PACKAGE_YHXX = "com.pelbelor.yhxx.aphone";
	public static final String APP_ID_YHXX = "YOUR_APP_ID_YHXX";
	
	public static final String PACKAGE_YJYY = "com.pelbelor.yjyy.aphone";
	public static final String APP_ID_YJYY = "YOUR_APP_ID_YJYY";
	
	public static final String PACKAGE_HYYY = "com.pelbelor.hyyy.aphone";
	public static final String APP_ID_HYYY = "YOUR_APP_ID_HYYY";
	
	public static final String PACKAGE_JILINXX = "com.pelbelor.jilinxx.aphone";
	public static final String APP_ID_JILINXX = "YOUR_APP_ID_JILINXX";
	
	public static final String PACKAGE_HLJXX = "com.pelbelor.hljxx.aphone";
	public static final String APP_ID_HLJXX = "YOUR_APP_ID_HLJXX";
	
	public static final String PACKAGE_HBXX = "com.pelbelor.hbxx.aphone";
	public static final String APP_ID_HBXX = "YOUR_APP_ID_HBXX";
	
	public static final String PACKAGE_LHXX = "com.pelbelor.lhxx.aphone";
	public static final String APP_ID_LHXX = "YOUR_APP_ID_LHXX";
	
	public static final String PACKAGE_CJYY = "com.pelbelor.cjyy.aphone";
	public static final String APP_ID_CJYY = "YOUR_APP_ID_CJYY";
	
	public static final String PACKAGE_HJXX = "com.pelbelor.hjxx.aphone";
	public static final String APP_ID_HJXX = "YOUR_APP_ID_HJXX";
	
	public static final String PACKAGE_YUJIAOXX = "com.pelbelor.yujiaoxx.aphone";
	public static final String APP_ID_YUJIAOXX = "YOUR_APP_ID_YUJIAOXX";
	
	public static final String PACKAGE_GUIJIAOXX = "com.pelbelor.guijiaoxx.aphone";
	public static final String APP_ID_GUIJIAOXX = "YOUR_APP_ID_GUIJIAOXX";
	
	public static final String PACKAGE_GSXX = "com.pelbelor.gsxx.aphone";
	public static final String APP_ID_GSXX = "YOUR_APP_ID_GSXX";

	public static final String PACKAGE_QJXX = "com.pelbelor.qjxx.aphone";
	public static final String APP_ID_QJXX = "YOUR_APP_ID_QJXX";

	/**
	 * Not referenced by getAppId; the lookup covers only the PACKAGE_/APP_ID_ pairs.
	 */
	public static final String ENCRYPT_KEY_ONE = "YOUR_ENCRYPT_KEY_ONE";
	public static final String ENCRYPT_KEY_TWO = "YOUR_ENCRYPT_KEY_TWO";

	/**
	 * Further plain string constants outside the lookup; getAppId never compares against them.
	 */
	public static final String EXTRA_TAG_FIRST = "extra_tag_first";
	public static final String EXTRA_TAG_SECOND = "extra_tag_second";
	public static final String EXTRA_TAG_THIRD = "extra_tag_third";

	/**
	 * Integer constants 0, 1 and -1 kept beside the strings; getAppId does not use them.
	 */
	public static final int VALUE_ZERO = 0;
	public static final int VALUE_ONE = 1;
	public static final int VALUE_MINUS_ONE = -1;

    public static final String PACKAGE_SKXX = "com.pelbelor.skxx.aphone";
    public static final String APP_ID_SKXX = "YOUR_APP_ID_SKXX";

    /**
     * Both HUAJIAOXX package constants hold the same string, so getAppId tests only FIRST, and
     * either constant resolves to APP_ID_HUAJIAOXX.
     */
    public static final String PACKAGE_HUAJIAOXX_FIRST = "com.pelbelor.huajiaoxx.aphone";
    public static final String PACKAGE_HUAJIAOXX_SECOND = "com.pelbelor.huajiaoxx.aphone";
    public static final String APP_ID_HUAJIAOXX = "YOUR_APP_ID_HUAJIAOXX";

    public static final String PACKAGE_FHXX = "com.pelbelor.fhxx.aphone";
    public static final String APP_ID_FHXX = "YOUR_APP_ID_FHXX";

    public static final String PACKAGE_QK = "com.pelbelor.qk.aphone";
    public static final String APP_ID_QK = "YOUR_APP_ID_QK";

    public static final String PACKAGE_SJHZQK = "com.pelbelor.sjhzqk.aphone";
    public static final String APP_ID_SJHZQK = "YOUR_APP_ID_SJHZQK";

    public static final String PACKAGE_ASQK = "com.pelbelor.asqk.aphone";
    public static final String APP_ID_ASQK = "YOUR_APP_ID_ASQK";

    public static final String PACKAGE_CZXX = "com.pelbelor.czxx.aphone";
    public static final String APP_ID_CZXX = "YOUR_APP_ID_CZXX";

	/**
	 * JSXXX is a separate package from JSYY above, with its own id and its own branch at the end
	 * of the chain.
	 */
	public static final String PACKAGE_JSXXX = "com.pelbelor.jsxxx.aphone";
	public static final String APP_ID_JSXXX = "YOUR_APP_ID_JSXXX";


	//根据包名ID
	public static String getAppId(String pkgName) {
		// Walks the chain top to bottom and returns at the first equal package, so each call costs
		// at most one equals per branch. Example: "com.pelbelor.fep.aphone" fails the ENGLISH and
		// JJYY tests, then matches PACKAGE_FEP and returns APP_ID_FEP. The package strings differ
		// from one another except for the HUAJIAOXX pair, which has a single branch, so reordering
		// branches would not change any result. A null pkgName throws NullPointerException right
		// here, because equals is invoked on the argument itself.
		if (pkgName.equals(AppIdLookup.PACKAGE_ENGLISH)) {
			return AppIdLookup.APP_ID_ENGLISH;
		} else if (pkgName.equals(AppIdLookup.PACKAGE_JJYY)) {
			return AppIdLookup.APP_ID_JJYY;
		} else if (pkgName.equals(AppIdLookup.PACKAGE_FEP)) {
			return AppIdLookup.APP_ID_FEP;
		} else if (pkgName.equals(AppIdLookup.PACKAGE_YRYY)) {
			return AppIdLookup.APP_ID_YRYY;
		} else if (pkgName.equals(AppIdLookup.PACKAGE_XSYY)) {
			return AppIdLookup.APP_ID_XSYY;
		} else if (pkgName.equals(AppIdLookup.PACKAGE_JSYY)) {
			return AppIdLookup.APP_ID_JSYY;
		} else if (pkgName.equals(AppIdLookup.PACKAGE_JLYY)) {
			return AppIdLookup.APP_ID_JLYY;
		} else if (pkgName.equals(AppIdLookup.PACKAGE_CSYY)) {
			return AppIdLookup.APP_ID_CSYY;
		} else if (pkgName.equals(AppIdLookup.PACKAGE_ASYY)) {
			return AppIdLookup.APP_ID_ASYY;
		}else if (pkgName.equals(AppIdLookup.PACKAGE_ZJYY)) {
			return AppIdLookup.APP_ID_ZJYY;
		}else if (pkgName.equals(AppIdLookup.PACKAGE_LJYY)) {
			return AppIdLookup.APP_ID_LJYY;
		}else if (pkgName.equals(AppIdLookup.PACKAGE_GJYY)) {
			return AppIdLookup.APP_ID_GJYY;
		}else if (pkgName.equals(AppIdLookup.PACKAGE_HYW)) {
			return AppIdLookup.APP_ID_HYW;
		}else if (pkgName.equals(AppIdLookup.PACKAGE_YHXX)) {
			return AppIdLookup.APP_ID_YHXX;
		}else if (pkgName.equals(AppIdLookup.PACKAGE_YJYY)) {
			return AppIdLookup.APP_ID_YJYY;
		}else if (pkgName.equals(AppIdLookup.PACKAGE_HYYY)) {
			return AppIdLookup.APP_ID_HYYY;
		}else if (pkgName.equals(AppIdLookup.PACKAGE_JILINXX)) {
			return AppIdLookup.APP_ID_JILINXX;
		}else if (pkgName.equals(AppIdLookup.PACKAGE_HLJXX)) {
			return AppIdLookup.APP_ID_HLJXX;
		}else if (pkgName.equals(AppIdLookup.PACKAGE_HBXX)) {
			return AppIdLookup.APP_ID_HBXX;
		}else if (pkgName.equals(AppIdLookup.PACKAGE_LHXX)) {
			return AppIdLookup.APP_ID_LHXX;
		}else if (pkgName.equals(AppIdLookup.PACKAGE_CJYY)) {
			return AppIdLookup.APP_ID_CJYY;
		}else if (pkgName.equals(AppIdLookup.PACKAGE_HJXX)) {
			return AppIdLookup.APP_ID_HJXX;
		}else if (pkgName.equals(AppIdLookup.PACKAGE_YUJIAOXX)) {
			return AppIdLookup.APP_ID_YUJIAOXX;
		}else if (pkgName.equals(AppIdLookup.PACKAGE_GUIJIAOXX)) {
			return AppIdLookup.APP_ID_GUIJIAOXX;
		}else if (pkgName.equals(AppIdLookup.PACKAGE_GSXX)) {
			return AppIdLookup.APP_ID_GSXX;
		}else if (pkgName.equals(AppIdLookup.PACKAGE_QJXX)) {
			return AppIdLookup.APP_ID_QJXX;
		}else if (pkgName.equals(AppIdLookup.PACKAGE_SKXX)) {
			return AppIdLookup.APP_ID_SKXX;
		}else if (pkgName.equals(AppIdLookup.PACKAGE_HAIJIAOXX)) {
			return AppIdLookup.APP_ID_HAIJIAOXX;
		}else if (pkgName.equals(AppIdLookup.PACKAGE_HUAJIAOXX_FIRST)) {
			return AppIdLookup.APP_ID_HUAJIAOXX;
		}else if (pkgName.equals(AppIdLookup.PACKAGE_FHXX)) {
			return AppIdLookup.APP_ID_FHXX;
		}else if (pkgName.equals(AppIdLookup.PACKAGE_QK)) {
			return AppIdLookup.APP_ID_QK;
		}else if (pkgName.equals(AppIdLookup.PACKAGE_SJHZQK)) {
			return AppIdLookup.APP_ID_SJHZQK;
		}else if (pkgName.equals(AppIdLookup.PACKAGE_ASQK)) {
			return AppIdLookup.APP_ID_ASQK;
		}else if (pkgName.equals(AppIdLookup.PACKAGE_CZXX)) {
			return AppIdLookup.APP_ID_CZXX;
		}else if (pkgName.equals(AppIdLookup.PACKAGE_JSXXX)) {
			return AppIdLookup.APP_ID_JSXXX;
		}
		// Fallback for any unlisted package, including an empty string or a name that differs only
		// in case. Callers receive "" rather than null, so detecting a miss needs an isEmpty
		// check.
		return "";
	}

}
