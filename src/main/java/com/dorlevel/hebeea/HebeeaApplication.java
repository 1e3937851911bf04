/*
 * Holds two process-wide static objects, an EnQueryType and an EnResultType, built from the
 * application context in onCreate. They are null before then, and the static setters can replace
 * them for all later callers.
 */
package com.dorlevel.hebeea;

import android.app.Application;

import com.dorlevel.hebeea.entity.EnQueryType;
import com.dorlevel.hebeea.entity.EnResultType;

public class HebeeaApplication extends Application {

	private static EnQueryType queryType = null;
	private static EnResultType resultType = null;

	public static EnQueryType getQueryType() {
		return queryType;
	}

	public static void setQueryType(EnQueryType queryType) {
		HebeeaApplication.queryType = queryType;
	}

	public static EnResultType getResultType() {
		return resultType;
	}

	public static void setResultType(EnResultType resultType) {
		HebeeaApplication.resultType = resultType;
	}

	@Override
	public void onCreate() {
		super.onCreate();
		queryType = new EnQueryType(this);
		resultType = new EnResultType(this);
	}
}
