package cn.melvono.framework.util;

import java.text.SimpleDateFormat;
import java.util.Date;

public class DateUtils {

	/**
	 * Returns the current date.
	 * 
	 * @return yyyy-MM-dd
	 */
	public static String currentDate() {
		SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");
		return df.format(new Date());
	}

	/**
	 * Returns the date the given number of days from now, as yyyy-MM-dd.
	 * 
	 * @param days
	 * @return
	 */
	public static String dateAfterDays(int days) {
		// 24L keeps the product in long; 30 days is 2,592,000,000 ms, which is past the int range.
		long time = System.currentTimeMillis() + days * 24L * 60 * 60 * 1000;
		Date date = new Date();
		// A result at or before the epoch falls back to the current time.
		if (time > 0)
			date.setTime(time);
		SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");
		return df.format(date);
	}

	/**
	 * Formats a timestamp in seconds as yyyy-MM-dd.
	 * 
	 * @param time
	 * @return
	 */
	public static String formatTimestamp(String time) {
		String strFormattedDate = "";
		if (time.equals("")) {
			strFormattedDate = "";
		} else {
			SimpleDateFormat sdfrm = new SimpleDateFormat("yyyy-MM-dd");
			// Input is in seconds; an empty string yields "", and a non-numeric one throws
			// NumberFormatException.
			long lTime = Long.valueOf(time);
			strFormattedDate = sdfrm.format(new Date(lTime * 1000));
		}
		return strFormattedDate;
	}

	/**
	 * Formats a timestamp in seconds as yyyy-MM-dd HH:mm:ss.
	 * 
	 * @param time
	 * @return
	 */
	public static String formatDateTime(String time) {
		String strFormattedDateTime = "";
		if (time.equals("")) {
			strFormattedDateTime = "";
		} else {
			SimpleDateFormat sdfrm = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
			long lTime = Long.valueOf(time);
			strFormattedDateTime = sdfrm.format(new Date(lTime * 1000));
		}
		return strFormattedDateTime;
	}

}
