/*
 * Rewrites a hyphen-separated date string in Chinese notation by putting 年, 月 and 日 after its
 * first, second and third parts; main only runs three sample inputs.
 */
package org.beltavex.manage.workflow.statistic;

public class ConvertTime {
	
	public static String ConvTChinese(String time) {

		String[] temp = null;
		String tempTime = null;
		// The limit 3 keeps any further hyphens inside the third part. For example, "a-b-c" gives
		// "a年b月c日", "a-b" gives "a年b月", and "" gives just "年".
		temp = time.split("-", 3);
		if (temp.length == 3)
			tempTime = new StringBuffer().append(temp[0]).append("年").append(
					temp[1]).append("月").append(temp[2]).append("日").toString();
		else if (temp.length == 2)
			tempTime = new StringBuffer().append(temp[0]).append("年").append(
					temp[1]).append("月").toString();
		else
			tempTime = new StringBuffer().append(temp[0]).append("年")
					.toString();
		return tempTime;
	}
	public static void main(String[] agrs){
		ConvertTime conv = new ConvertTime();
		String tt = conv.ConvTChinese("05-05-04");
		tt = conv.ConvTChinese("05-05");
		tt = conv.ConvTChinese("05");
	}
}
