/*
 * Builds a small folder tree in a temporary folder, zips it with CommonUtils.addFile2Zip and reads
 * the archive back to check the entry names. The base path is passed twice, as the folder to walk
 * and as the prefix to strip, so the entries come out relative to it. The expected names show the
 * nested file under its folder, the empty folder as a slash-ended entry and no entry for
 * notes.tmp.
 */
package org.beltavex.wsc.bpel4wsmodeling.utils;

import static org.junit.Assert.assertEquals;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;
import java.util.zip.ZipOutputStream;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/** The archive rule that createWSAR rests on: entries relative to the base, one extension left out, empty folders kept. */
public class CommonUtilsTest {
	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	@Test
	public void zipsTreeRelativeToBaseLeavingOutExcludedExtension() throws Exception {
		File base = tmp.newFolder("proc");
		new File(base, "META-INF").mkdir();
		Files.write(new File(base, "META-INF/p.bpel").toPath(), "<process/>".getBytes("UTF-8"));
		Files.write(new File(base, "p.wsdl").toPath(), "<definitions/>".getBytes("UTF-8"));
		Files.write(new File(base, "notes.tmp").toPath(), "x".getBytes("UTF-8"));
		new File(base, "empty").mkdir();

		File bar = tmp.newFile("p.bar");
		ZipOutputStream zos = new ZipOutputStream(new FileOutputStream(bar));
		CommonUtils.addFile2Zip(zos, base.getPath(), base.getPath(), "tmp");
		// Closing finishes the archive, so it can be read back whole below.
		zos.close();

		List names = new ArrayList();
		ZipInputStream zis = new ZipInputStream(Files.newInputStream(bar.toPath()));
		for (ZipEntry e = zis.getNextEntry(); e != null; e = zis.getNextEntry()) {
			names.add(e.getName());
		}
		zis.close();
		// Sorting makes the expected list independent of the order in which the folders are
		// walked.
		Collections.sort(names);
		assertEquals("[META-INF/p.bpel, empty/, p.wsdl]", names.toString());
	}
}
