/*
 * Recursive file-tree helpers: adding a tree to a zip stream, copying a tree (all files or only
 * chosen extensions), copying one file and deleting a tree. The copy methods walk with listFiles,
 * create each destination subdirectory before descending into it, and hand plain files to
 * copySpeFile, which builds the target path by plain string concatenation.
 */
package org.beltavex.wsc.bpel4wsmodeling.utils;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

public class CommonUtils {
	/**
	 * Paths under targetFilePth become zip entries named relative to baseTargetFilePath, which
	 * must be a leading part of every visited path followed by one separator; files whose
	 * extension equals excludeExt are left out.
	 */
	public static void addFile2Zip(ZipOutputStream zos, String targetFilePth, String baseTargetFilePath, String excludeExt) throws Exception{
		File targetFile = new File(targetFilePth);
		if ((targetFile.exists()) && (targetFile.isFile())) {
			//获取要保存的目标文件的相对路径
			String dirPath = targetFile.getPath();
			// Drops the base plus its separator: base "/p" and file "/p/a/b.xml" give "a/b.xml".
			dirPath =dirPath.substring(baseTargetFilePath.length()+1, dirPath.length());
			
			//获取扩展名，如果符合排除扩展名则忽略
			String restPath = dirPath.substring(dirPath.lastIndexOf(".")+1, dirPath.length());
			// With no dot, lastIndexOf gives -1 and the whole relative path is compared, e.g.
			// "a/Makefile".
			if(restPath.equals(excludeExt)){
				return;
			}

			BufferedInputStream bis = new BufferedInputStream(new FileInputStream(targetFile));
			try {
				// Zip entry names use forward slashes whatever the platform separator.
				ZipEntry zipEntry = new ZipEntry(dirPath.replace(File.separatorChar, '/'));
				zos.putNextEntry(zipEntry);
				
				int c;
				while ( (c = bis.read())!= -1 ){
					zos.write(c);
				}
			} finally {
				bis.close();
			}
			
		} else if((targetFile.exists()) && (targetFile.isDirectory())) {
			File[] files = targetFile.listFiles();
			for (int i = 0; i < files.length; i++) {
				String[] sub = files[i].list();
				// list() gives null for a plain file, so files take the recursive branch; only an
				// empty directory gets its own entry, named with a trailing slash so it is stored
				// as a folder.
				if(sub != null && sub.length == 0){
					//处理空文件夹
					String dirPath = files[i].getPath();
					dirPath =dirPath.substring(baseTargetFilePath.length()+1, dirPath.length());
					ZipEntry zipEntry = new ZipEntry(dirPath+"/");
					zos.putNextEntry(zipEntry);
				}else{
					addFile2Zip(zos, files[i].getPath(), baseTargetFilePath, excludeExt);
				}
			}
		}
	}
	
	
	/**
	 * mkdir creates one level only, so dstPath itself must already exist; existing destination
	 * files are overwritten.
	 */
	public static void copyDirectory(String srcPath, String dstPath)
		throws Exception {
		int index = 0;
		String temp = null;
		File tempFile = new File(srcPath);
		File[] files = tempFile.listFiles();
		if (files != null) {
			for (int i = 0; i < files.length; i++) {
				// The file name is taken after the last separator, and destination paths are
				// joined with it.
				index = files[i].getAbsolutePath().lastIndexOf(File.separatorChar);
				temp =
					files[i].getAbsolutePath().substring(
						index + 1,
						files[i].getAbsolutePath().length());
				if (files[i].isDirectory()) {
					File file = new File(dstPath + File.separator + temp);
					if (!file.exists()) {
						file.mkdir();
					}

					copyDirectory(files[i].getAbsolutePath(), dstPath + File.separator + temp);
				} else if (files[i].isFile()) {
					copySpeFile(files[i], dstPath + File.separator, temp);
				}
			}
		}
	}
	
	public static void copyDirectorySpecFiles(String srcPath, String dstPath, List specFileExtensions, boolean copySubDir)
		throws Exception {
		int index = 0;
		String temp = null;
		File tempFile = new File(srcPath);
		File[] files = tempFile.listFiles();
		if (files != null) {
			for (int i = 0; i < files.length; i++) {
				index = files[i].getAbsolutePath().lastIndexOf(File.separatorChar);
				temp =
					files[i].getAbsolutePath().substring(
						index + 1,
						files[i].getAbsolutePath().length());
				if (files[i].isDirectory()) {
					// The extension filter covers the top level only; a subdirectory, when copied,
					// goes through copyDirectory and keeps every file.
					if (copySubDir) {
						File file = new File(dstPath + File.separator + temp);
						if (!file.exists()) {
							file.mkdir();
						}

						copyDirectory(files[i].getAbsolutePath(), dstPath + File.separator + temp);
					}
				} else if (files[i].isFile()) {
					// Extension here starts after the last dot: "a.b.wsdl" gives "wsdl", which
					// then must match a list element exactly.
					int lastPointindex = temp.lastIndexOf('.');
					String extension = temp.substring(lastPointindex+1, temp.length());
					if ( specFileExtensions.contains(extension) ){
						copySpeFile(files[i], dstPath + File.separator, temp);
					}
				}
			}
		}
	}
	
	/**
	 * srcPath and srcName are joined as they are, so srcPath needs its trailing separator.
	 */
	public static void copySpeFile(String srcPath, String dstPath, String srcName, String dstName)
		throws Exception {
		copySpeFile(new File(srcPath+srcName), dstPath, dstName);
	}
	
	/**
	 * dstPath and dstName are joined directly; an existing destination file is replaced.
	 */
	public static void copySpeFile(File srcFile, String dstPath, String dstName)
	throws Exception {
		FileInputStream fis = null;
		FileOutputStream fos = null;

		fis = new FileInputStream(srcFile);
		try {
			fos = new FileOutputStream(dstPath + dstName);
			try {
				byte[] buffer = new byte[fis.available()];
				fis.read(buffer);
				fos.write(buffer);
			} finally {
				fos.close();
			}
		} finally {
			fis.close();
		}

	}
	
	public static void deleteDirectory(String srPath){
		File file = new File(srPath);
		
		File[] subFiles = null;
		File[] files = file.listFiles();
		// listFiles returns null when the path is missing or not a directory
		if(files != null){
			for(int i=0;i<files.length;i++){
				if(files[i].isDirectory()){
					subFiles = files[i].listFiles();
					// Empty directories are removed at once; others are emptied by recursion
					// first, since delete fails on a non-empty directory.
					if(subFiles == null || subFiles.length==0){
						files[i].delete();
					}else{
						deleteDirectory(files[i].getAbsolutePath());
						files[i].delete();
					}
				}else{
					files[i].delete();
				}
			}
		}
		// Runs last so the root goes once emptied; a plain file path also ends here, as its
		// listFiles gives null. Delete results are not checked.
		file.delete();
	}
}
