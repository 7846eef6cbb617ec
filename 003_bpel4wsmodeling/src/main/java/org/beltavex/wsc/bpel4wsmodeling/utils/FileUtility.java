/*
 * Copies one file and makes random file names; copyFile reports failures by printing the stack
 * trace instead of throwing, so callers get no signal that a copy failed.
 */
package org.beltavex.wsc.bpel4wsmodeling.utils;

import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Random;

public class FileUtility {
	
	public static void copyFile(String orig, String dest ){
		FileInputStream fis = null;
		FileOutputStream fos = null;
		try{
			File file = new File(orig); 
			// The whole file is read into one buffer sized from its length.
			byte[] buf = new byte[(int)file.length()]; 
			fis  = new FileInputStream(orig); 
			fos = new FileOutputStream(dest); 
			fis.read(buf); 
			fos.write(buf); 
			fos.flush(); 
			fis.close(); 
			fos.close(); 
		}catch(Exception ee){ 
			ee.printStackTrace();
		}finally{
			closeQuietly(fis);
			closeQuietly(fos);
		} 
	}
	
	private static void closeQuietly(Closeable c){
		if(c != null){
			try{
				c.close();
			}catch(IOException e){
			}
		}
	}
	
	public static String getRandomFileName(String prefix, String suffix){
		String randomStr = prefix;
		Random random = new Random();
		random.setSeed(random.nextLong());
		long randomInt = random.nextLong();
		// The remainder keeps the sign, so the number runs from -9999 to 9999: prefix "tmp" and
		// suffix "wsdl" can give "tmp-42.wsdl".
		randomInt = randomInt%10000;
		randomStr += String.valueOf(randomInt);
		if(!suffix.startsWith(".")){
			randomStr +=".";
		}
		randomStr += suffix;
		return randomStr;
	}
}
