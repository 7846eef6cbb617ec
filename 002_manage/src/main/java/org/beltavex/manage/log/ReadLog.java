/*
 * Reads a server log file and prints it to standard output, grouped into entries. A line whose
 * eighth character is '-' starts a new entry, and every other line is joined to the current entry
 * with a newline. main runs the reader once.
 */
package org.beltavex.manage.log;

import java.io.BufferedReader;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;

public class ReadLog {

    
    public static String ReadLine(){
        
        try {
            //打开文件
             
            FileReader fr = new FileReader("D:\\Tomcat4.1.27\\logs\\localhost_log.2005-09-17.txt");
            BufferedReader br = new BufferedReader(fr);
          
            //读取第一行
            String Line = br.readLine();
            // sumLine holds the entry being built and starts with the first line, even if that
            // line lacks the '-' marker. On an empty file readLine gives null here, the loop is
            // skipped, and the null check below prints nothing.
            String sumLine = Line;
            Line = br.readLine();
            //////////////////////////////////////////////////////////
            //读取一段：第8个字符为'-'的行开始新的一段
            while (Line!=null) {
                
                // The length test comes first so charAt(7) cannot throw on short lines. For
                // example, "abcdefg-msg" starts a new entry, while "   at foo" is appended to the
                // previous one.
                if((Line.length()>=8)&&(Line.charAt(7)=='-'))
                {
                    // An entry is printed, with a "<br>" suffix, when the next entry begins or after the last line.
                    System.out.println(sumLine+"<br>");
                    sumLine = Line;
                    Line = br.readLine();
                }
                else
                {
                    sumLine = sumLine + "\n" + Line;
                    Line = br.readLine();
                }
            }//while
            if (sumLine!=null)
                System.out.println(sumLine+"<br>");
              
            //关闭
            br.close();
            fr.close();
            //////////////////////////////////////////////////////////
            
        }//try{
        catch (FileNotFoundException e) {
            e.printStackTrace();
        }
        catch (IOException e) {
            e.printStackTrace();
        }
        // The entries go only to standard output, and this method always returns null.
        return null;
    }
    
    
    public static void main(String[] args){
        ReadLine();
    }

}
