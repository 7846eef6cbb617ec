/*
 * Declares an empty public class with no fields or methods.
 */
package src.org.act.webadmin.workflow.config;

public class ConfigTreeBuilder  {
    

}
