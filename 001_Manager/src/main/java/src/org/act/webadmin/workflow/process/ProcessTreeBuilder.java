/*
 * Declares a class with a constructor and a private static string converter, and both throw
 * java.lang.Error on every call. The constructor never yields an instance. The converter needs no
 * instance, but because it is private it can be invoked only from this class's own code, and it
 * returns no value for any input.
 */
package src.org.act.webadmin.workflow.process;

/**
 * Build leaf nodes for process tree
 *
 */
public class ProcessTreeBuilder {

    /**
     * Throws java.lang.Error with a fixed message on every call, so construction never completes.
     * Because Error is not an Exception, a caller needs a handler for Error or Throwable to
     * recover.
     */
    public ProcessTreeBuilder() {
        throw new Error("Unresolved compilation problems: \n\tThe declared package does not match the expected package src.org.act.webadmin.workflow.process\n\tThe import javax.servlet cannot be resolved\n\tThe import org.beltavex cannot be resolved\n\tThe import org.beltavex cannot be resolved\n\tThe import org.apache.struts cannot be resolved\n\tThe import org.apache.struts cannot be resolved\n\tThe import org.apache.struts cannot be resolved\n\tSubTreeBuilder cannot be resolved to a type\n\tTreeControlNode cannot be resolved to a type\n\tActionServlet cannot be resolved to a type\n\tHttpServletRequest cannot be resolved to a type\n\tMessageResources cannot be resolved to a type\n\tMessageResources cannot be resolved to a type\n\tGlobals cannot be resolved\n\tHttpSession cannot be resolved to a type\n\tGlobals cannot be resolved\n\tTreeControlNode cannot be resolved to a type\n\tTreeControlNode cannot be resolved to a type\n\tUtils cannot be resolved\n\tTreeControlNode cannot be resolved to a type\n\tTreeControlNode cannot be resolved to a type\n\tUtils cannot be resolved\n\tTreeControlNode cannot be resolved to a type\n\tTreeControlNode cannot be resolved to a type\n\tUtils cannot be resolved\n\tTreeControlNode cannot be resolved to a type\n\tTreeControlNode cannot be resolved to a type\n\tUtils cannot be resolved\n\tTreeControlNode cannot be resolved to a type\n\tTreeControlNode cannot be resolved to a type\n\tUtils cannot be resolved\n\tTreeControlNode cannot be resolved to a type\n\tTreeControlNode cannot be resolved to a type\n\tUtils cannot be resolved\n\tTreeControlNode cannot be resolved to a type\n\tTreeControlNode cannot be resolved to a type\n\tUtils cannot be resolved\n\tTreeControlNode cannot be resolved to a type\n\tTreeControlNode cannot be resolved to a type\n\tUtils cannot be resolved\n");
    }

    /**
     * Turn a string into a URL
     *
     * @param s input string
     * @return transferred URL
     */
    private static String transferUrl(String s) {
        // Does not inspect s. A null argument, an empty string and a non-empty string all end in
        // this throw, so no converted string is returned. Being static, it runs without an
        // instance, unlike the constructor path above.
        throw new Error("Unresolved compilation problem: \n");
    }
}
