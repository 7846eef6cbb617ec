/*
 * Builds small trees with MetasetParser from XML strings and checks the path forms that filter,
 * selector and remove accept: .\ for the node itself, .\name for children of that name, .\* for
 * all children, and further names for deeper levels.
 */
package org.beltavex.metaset;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import java.io.ByteArrayInputStream;

import org.junit.Test;

/** The path rules that the model's callers rest on. */
public class MetasetTest {
	/**
	 * Parses the string's UTF-8 bytes with the shared parser instance.
	 */
	private static Metaset parse(String xml) throws Exception {
		return MetasetParser.getInstance().parse(new ByteArrayInputStream(xml.getBytes("UTF-8")));
	}

	@Test
	public void filterSelectsChildrenByNameOrAllAndNullWhenNothingMatches() throws Exception {
		Metaset root = parse("<r><a n='1'/><b/><a n='2'><c n='3'/></a></r>");
		Metaset as = root.filter(".\\a");
		assertEquals(2, as.getChilds().size());
		// The second match is the root's third child, so filter keeps document order and returns
		// the same node objects, not copies.
		assertSame(root.getChilds().get(2), as.getChilds().get(1));
		assertEquals(3, root.filter(".\\*").getChilds().size());
		assertEquals("3", root.filter(".\\a\\c").car().selector(".\\", "n"));
		assertEquals("2", root.filter(".\\a", "n", "2").car().selector(".\\", "n"));
		assertNull(root.filter(".\\d"));
		assertNull(root.filter(".\\a", "n", "9"));
		// A node without children gives null for .\*, not an empty set.
		assertNull(root.filter(".\\b").car().filter(".\\*"));
	}

	@Test
	public void selectorReadsTheFirstSelectedNodeOrItself() throws Exception {
		Metaset root = parse("<r x='0'><a n='1'/><a n='2'/></r>");
		assertEquals("0", root.selector(".\\", "x"));
		assertEquals("1", root.selector(".\\a", "n"));
		assertNull(root.selector(".\\a", "missing"));
		assertNull(root.selector(".\\z", "n"));
	}

	@Test
	public void removeByPathTakesEverySelectedNodeFromItsHolder() throws Exception {
		Metaset root = parse("<r><a><c/><c/><d/></a><b/></r>");
		root.remove(".\\a\\c");
		assertEquals("<r>\n\t<a>\n\t\t<d/>\n\t</a>\n\t<b/>\n</r>", root.toXML());
		root.remove(".\\*");
		assertEquals("<r/>", root.toXML());
	}
}
