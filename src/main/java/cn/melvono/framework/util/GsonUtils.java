/*
 * Parses JSON strings into objects with Gson. It returns null for null, empty or whitespace-only
 * input, and for any input Gson rejects, in which case it also writes an error to the Android log.
 * The TypeToken variants build Gson with serializeNulls; the Class variants use default settings.
 * The tag argument does not change the result.
 */
package cn.melvono.framework.util;

import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;

public class GsonUtils {

	public static <T> T parseTyped(String data, TypeToken<T> tt) {
		return parseTypedWithTag(data, tt, null);
	}

	public static <T> T parseTypedWithTag(String data, TypeToken<T> tt,
			String tag) {

		T instance = null;

		if (!isBlank(data)) {
			GsonBuilder gsonb = new GsonBuilder().serializeNulls();
			if (!isBlank(tag)) {
			}
			Gson gson = gsonb.create();

			try {
				// tt.getType() keeps generic type arguments, such as the element type of a List,
				// which a plain Class cannot carry.
				instance = gson.fromJson(data, tt.getType());
			} catch (Exception e) {
				e.printStackTrace();
				Log.e(data + " \u65e0\u6cd5\u8f6c\u6362\u4e3a " + tt.getRawType().getName() + " \u5bf9\u8c61!",
						e.getMessage());
			}
		}
		return instance;
	}

	public static <T> T parseClass(String data, Class<T> clazz) {
		return parseClassWithTag(data, clazz, null);
	}

	public static <T> T parseClassWithTag(String data, Class<T> clazz,
			String tag) {

		T instance = null;

		if (!isBlank(data)) {
			GsonBuilder gsonb = new GsonBuilder();
			if (!isBlank(tag)) {
			}
			Gson gson = gsonb.create();
			try {
				instance = gson.fromJson(data, clazz);
			} catch (Exception e) {
				Log.e(data + " \u65e0\u6cd5\u8f6c\u6362\u4e3a " + clazz.getName() + " \u5bf9\u8c61!",
						e.getMessage());
			}
		}
		return instance;
	}

	private static boolean isBlank(String value) {
		// Whitespace-only text counts as blank, so "  " is not parsed and yields null.
		if (value == null || "".equals(value.trim())) {
			return true;
		}
		return false;
	}

}
