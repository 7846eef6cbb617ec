/*
 * Turns a slash-separated year/month/day string into a Chinese date. Each year digit is spelled
 * with its own numeral, while month and day are looked up as whole numbers, so "2009/5/23" becomes
 * 二〇〇九年五月二十三日.
 */
package src.org.act.webadmin.workflow.statistic;

public class ConvertTime {

	public static String ConvTChinese(String time)
	{
		String chDateString[]={"〇","一", "二", "三", "四","五", "六", "七", "八", "九" };
		// Index n holds the numeral for n+1, so month and day must be 1 to 31; zero or a larger
		// value falls outside the array.
		String doubleInfo[]=	
			{"一","二","三","四","五","六","七","八","九","十"
			  ,"十一","十二","十三","十四","十五","十六","十七","十八","十九","二十"
			  ,"二十一","二十二","二十三","二十四","二十五","二十六","二十七","二十八","二十九"
			  ,"三十","三十一"};
		//0-9
		int count=0;
		String tableDateInfo[]=time.split("/");
		String retStr="";
		while((count<tableDateInfo[0].length())&&(tableDateInfo[0].charAt(count)>='0')&&(tableDateInfo[0].charAt(count)<='9'))
		{   
			retStr+=chDateString[tableDateInfo[0].charAt(count)-'0'];
			count++;
	    }
	    retStr+="年";
		// 0-31
		if(tableDateInfo[1].charAt(0)=='0')
		   tableDateInfo[1]=tableDateInfo[1].substring(1);
		retStr+=doubleInfo[Integer.parseInt(tableDateInfo[1])-1];
		retStr+="月";
	    if(tableDateInfo[2].charAt(0)=='0')
		   tableDateInfo[2]=tableDateInfo[2].substring(1);
		retStr+= doubleInfo[Integer.parseInt(tableDateInfo[2])-1];
		retStr+="日";
		return retStr;		
    }    
	
	public static void main(String[] agrs)
	{
	
		String beginDate="2009/5/23";
		String endDate="2099/7/27";
		
		beginDate=ConvTChinese(beginDate);
		endDate=ConvTChinese(endDate);
		
		System.out.println("beginDate="+beginDate);
		System.out.println("endDate="+endDate);
			
	}

}
