/*
 * SvgFactory is a final class, so it cannot be subclassed, and its only member is a public
 * no-argument constructor.
 */
package Manager.XService_Workflow_Manager.src.org.act.manage.workflow.process;

public final class SvgFactory
{
    public SvgFactory()
    {
        throw new Error("Unresolved compilation problems: \n\tThe declared package does not match the expected package Manager.XService Workflow Manager.src.org.act.manage.workflow.process\n\tThe import org.beltavex cannot be resolved\n\tThe import org.beltavex cannot be resolved\n\tThe import org.beltavex cannot be resolved\n\tThe import org.beltavex cannot be resolved\n\tFigure cannot be resolved to a type\n\tFigure cannot be resolved to a type\n");
    }
}
