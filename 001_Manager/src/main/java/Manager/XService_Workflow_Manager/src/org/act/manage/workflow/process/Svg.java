/*
 * Svg extends Identifier and gathers the int codes that tag each kind of process element, together
 * with per-node layout state: a width and height, a separate structWidth and structHeight pair, an
 * x and y position, a name, an icon string and a type code. A parent field of type Svg and a
 * childs list let one node point to another, so nodes can be linked into a tree. Further methods
 * take a type, icon and position, a nested Svg, or the four coordinates of a segment.
 */
package Manager.XService_Workflow_Manager.src.org.act.manage.workflow.process;

import java.util.ArrayList;

public class Svg extends Identifier
{
    /**
     * Type codes for element kinds; no two LABLE_ constants in this class share a value, so an int
     * type maps back to at most one constant name.
     */
    public static final int LABLE_SWITCH = 13;
    /**
     * CASE and OTHERWISE extend SWITCH's code 13 by one digit: 13*10+1 = 131 and 13*10+2 = 132.
     * Every code above 100 here follows this scheme, so integer division by 10 gives the code it
     * extends, for example 131 / 10 = 13 and 232 / 10 = 23.
     */
    public static final int LABLE_CASE = 131;
    public static final int LABLE_OTHERWISE = 132;
    public static final int LABLE_WHILE = 14;
    public static final int LABLE_PICK = 15;
    /**
     * ONMESSAGE and ONALARM follow the same scheme from PICK: 15*10+1 = 151 and 15*10+2 = 152.
     */
    public static final int LABLE_ONMESSAGE = 151;
    public static final int LABLE_ONALARM = 152;
    public static final int LABLE_FLOW = 16;
    public static final int LABLE_SCOPE = 17;
    public static final int LABLE_SEQUENCE = 18;
    public static final int LABLE_JOINEND = 19;
    public static final int LABLE_THROW = 20;
    public static final int LABLE_EMPTY = 21;
    public static final int LABLE_WAIT = 22;

    /**
     * FRAME is 23, one above WAIT, and TRANSACTION and TRANSACTIONEND below extend it to 231 and
     * 232 in the same way that CASE and OTHERWISE extend SWITCH.
     */
    public static final int LABLE_FRAME = 23;
    /**
     * The codes from here to ASSIGN take the single digits 2 through 7; no constant in this class
     * uses 1 or 8 through 12.
     */
    public static final int LABLE_COMPENSATE = 2;
    public static final int LABLE_TERMINATE = 3;
    public static final int LABLE_INVOKE = 4;
    public static final int LABLE_RECEIVE = 5;
    public static final int LABLE_REPLY = 6;
    public static final int LABLE_ASSIGN = 7;
    /**
     * NOMINAL is 0, the default value of an int field in Java, so a type field that is never
     * assigned reads as NOMINAL.
     */
    public static final int LABLE_NOMINAL = 0;
    public static final int LABLE_TRANSACTION = 231;
    public static final int LABLE_TRANSACTIONEND = 232;
    /**
     * LINE_HEIGHT and LINE_WIDTH are separate constants that happen to share the value 10, so
     * changing one leaves the other as it is.
     */
    public static final int LINE_HEIGHT = 10;
    public static final int LINE_WIDTH = 10;

    /**
     * width and height form one size pair and structWidth and structHeight another; each pair has
     * its own getters and setters, so the two pairs hold separate values.
     */
    protected int width;
    protected int height;
    protected int structWidth;
    protected int structHeight;
    /**
     * type holds an int element code, and the LABLE_ constants above name its possible values.
     */
    protected int type;

    /**
     * parent links a node to another Svg, so any subclass instance can stand as a parent.
     */
    protected Svg parent;

    /**
     * childs is a raw ArrayList, so the compiler does not check what is stored in it and code that
     * reads it must cast each element.
     */
    private ArrayList childs;
    protected String name;
    protected int x;
    protected int y;
    protected String icon;

    private ArrayList al;

    /**
     * This constructor and the (x, y, type) one are protected, so only subclasses and classes in
     * this package can call them; other code has only the public Svg(int type).
     */
    protected Svg()
    {
        throw new Error("Unresolved compilation problems: \n\tThe declared package does not match the expected package Manager.XService Workflow Manager.src.org.act.manage.workflow.process\n\tThe import org.beltavex cannot be resolved\n\tThe import org.beltavex cannot be resolved\n\tThe import org.beltavex cannot be resolved\n\tThe import org.beltavex cannot be resolved\n\tThe import org.beltavex cannot be resolved\n\tThe import org.beltavex cannot be resolved\n\tThe import org.beltavex cannot be resolved\n\tThe import org.beltavex cannot be resolved\n\tThe import org.beltavex cannot be resolved\n\tThe import org.beltavex cannot be resolved\n\tThe import org.beltavex cannot be resolved\n\tThe import org.beltavex cannot be resolved\n\tThe import org.beltavex cannot be resolved\n\tThe import org.beltavex cannot be resolved\n\tThe import org.beltavex cannot be resolved\n\tThe import org.beltavex cannot be resolved\n\tThe import org.beltavex cannot be resolved\n\tThe import org.beltavex cannot be resolved\n\tThe import org.beltavex cannot be resolved\n\tThe import org.beltavex cannot be resolved\n\tThe import org.beltavex cannot be resolved\n\tThe import org.beltavex cannot be resolved\n\tThe import org.beltavex cannot be resolved\n\tThe import org.beltavex cannot be resolved\n\tThe import org.beltavex cannot be resolved\n\tMetaset cannot be resolved to a type\n\tMetaset cannot be resolved to a type\n\tMetaset cannot be resolved to a type\n\tAttribute cannot be resolved to a type\n\tAttribute cannot be resolved to a type\n\tAttribute cannot be resolved to a type\n\tAttribute cannot be resolved to a type\n\tAttribute cannot be resolved to a type\n\tAttribute cannot be resolved to a type\n\tAttribute cannot be resolved to a type\n\tAttribute cannot be resolved to a type\n\tActivityInfoMeta cannot be resolved to a type\n\tActivityInfoMeta cannot be resolved to a type\n\tAttribute cannot be resolved to a type\n\tAttribute cannot be resolved to a type\n\tAttribute cannot be resolved to a type\n\tAttribute cannot be resolved to a type\n\tAttribute cannot be resolved to a type\n\tAttribute cannot be resolved to a type\n\tAttribute cannot be resolved to a type\n\tAttribute cannot be resolved to a type\n\tAttribute cannot be resolved to a type\n\tAttribute cannot be resolved to a type\n\tAttribute cannot be resolved to a type\n\tsvgSS cannot be resolved\n\tAttribute cannot be resolved to a type\n\tsvgSS cannot be resolved\n\tMetaset cannot be resolved to a type\n\tMetaset cannot be resolved to a type\n\tAttribute cannot be resolved to a type\n\tAttribute cannot be resolved to a type\n\tAttribute cannot be resolved to a type\n\tAttribute cannot be resolved to a type\n\tAttribute cannot be resolved to a type\n\tAttribute cannot be resolved to a type\n\tsvgSS cannot be resolved\n\tStructFigure cannot be resolved to a type\n\tFigure cannot be resolved to a type\n\tFigure cannot be resolved to a type\n\tsvgSS cannot be resolved\n\tMetaset cannot be resolved to a type\n\tMetaset cannot be resolved to a type\n\tMetaset cannot be resolved to a type\n\tAttribute cannot be resolved to a type\n\tAttribute cannot be resolved to a type\n\tAttribute cannot be resolved to a type\n\tAttribute cannot be resolved to a type\n\tAttribute cannot be resolved to a type\n\tAttribute cannot be resolved to a type\n\tAttribute cannot be resolved to a type\n\tAttribute cannot be resolved to a type\n\tAttribute cannot be resolved to a type\n\tAttribute cannot be resolved to a type\n\tAttribute cannot be resolved to a type\n\tAttribute cannot be resolved to a type\n\tAttribute cannot be resolved to a type\n\tAttribute cannot be resolved to a type\n\tsvgSS cannot be resolved\n");
    }

    public Svg(int type)
    {
        throw new Error("Unresolved compilation problems: \n\tThe declared package does not match the expected package Manager.XService Workflow Manager.src.org.act.manage.workflow.process\n\tThe import org.beltavex cannot be resolved\n\tThe import org.beltavex cannot be resolved\n\tThe import org.beltavex cannot be resolved\n\tThe import org.beltavex cannot be resolved\n\tThe import org.beltavex cannot be resolved\n\tThe import org.beltavex cannot be resolved\n\tThe import org.beltavex cannot be resolved\n\tThe import org.beltavex cannot be resolved\n\tThe import org.beltavex cannot be resolved\n\tThe import org.beltavex cannot be resolved\n\tThe import org.beltavex cannot be resolved\n\tThe import org.beltavex cannot be resolved\n\tThe import org.beltavex cannot be resolved\n\tThe import org.beltavex cannot be resolved\n\tThe import org.beltavex cannot be resolved\n\tThe import org.beltavex cannot be resolved\n\tThe import org.beltavex cannot be resolved\n\tThe import org.beltavex cannot be resolved\n\tThe import org.beltavex cannot be resolved\n\tThe import org.beltavex cannot be resolved\n\tThe import org.beltavex cannot be resolved\n\tThe import org.beltavex cannot be resolved\n\tThe import org.beltavex cannot be resolved\n\tThe import org.beltavex cannot be resolved\n\tThe import org.beltavex cannot be resolved\n\tMetaset cannot be resolved to a type\n\tMetaset cannot be resolved to a type\n\tMetaset cannot be resolved to a type\n\tAttribute cannot be resolved to a type\n\tAttribute cannot be resolved to a type\n\tAttribute cannot be resolved to a type\n\tAttribute cannot be resolved to a type\n\tAttribute cannot be resolved to a type\n\tAttribute cannot be resolved to a type\n\tAttribute cannot be resolved to a type\n\tAttribute cannot be resolved to a type\n\tActivityInfoMeta cannot be resolved to a type\n\tActivityInfoMeta cannot be resolved to a type\n\tAttribute cannot be resolved to a type\n\tAttribute cannot be resolved to a type\n\tAttribute cannot be resolved to a type\n\tAttribute cannot be resolved to a type\n\tAttribute cannot be resolved to a type\n\tAttribute cannot be resolved to a type\n\tAttribute cannot be resolved to a type\n\tAttribute cannot be resolved to a type\n\tAttribute cannot be resolved to a type\n\tAttribute cannot be resolved to a type\n\tAttribute cannot be resolved to a type\n\tsvgSS cannot be resolved\n\tAttribute cannot be resolved to a type\n\tsvgSS cannot be resolved\n\tMetaset cannot be resolved to a type\n\tMetaset cannot be resolved to a type\n\tAttribute cannot be resolved to a type\n\tAttribute cannot be resolved to a type\n\tAttribute cannot be resolved to a type\n\tAttribute cannot be resolved to a type\n\tAttribute cannot be resolved to a type\n\tAttribute cannot be resolved to a type\n\tsvgSS cannot be resolved\n\tStructFigure cannot be resolved to a type\n\tFigure cannot be resolved to a type\n\tFigure cannot be resolved to a type\n\tsvgSS cannot be resolved\n\tMetaset cannot be resolved to a type\n\tMetaset cannot be resolved to a type\n\tMetaset cannot be resolved to a type\n\tAttribute cannot be resolved to a type\n\tAttribute cannot be resolved to a type\n\tAttribute cannot be resolved to a type\n\tAttribute cannot be resolved to a type\n\tAttribute cannot be resolved to a type\n\tAttribute cannot be resolved to a type\n\tAttribute cannot be resolved to a type\n\tAttribute cannot be resolved to a type\n\tAttribute cannot be resolved to a type\n\tAttribute cannot be resolved to a type\n\tAttribute cannot be resolved to a type\n\tAttribute cannot be resolved to a type\n\tAttribute cannot be resolved to a type\n\tAttribute cannot be resolved to a type\n\tsvgSS cannot be resolved\n");
    }

    protected Svg(int x, int y, int type)
    {
        throw new Error("Unresolved compilation problems: \n\tThe declared package does not match the expected package Manager.XService Workflow Manager.src.org.act.manage.workflow.process\n\tThe import org.beltavex cannot be resolved\n\tThe import org.beltavex cannot be resolved\n\tThe import org.beltavex cannot be resolved\n\tThe import org.beltavex cannot be resolved\n\tThe import org.beltavex cannot be resolved\n\tThe import org.beltavex cannot be resolved\n\tThe import org.beltavex cannot be resolved\n\tThe import org.beltavex cannot be resolved\n\tThe import org.beltavex cannot be resolved\n\tThe import org.beltavex cannot be resolved\n\tThe import org.beltavex cannot be resolved\n\tThe import org.beltavex cannot be resolved\n\tThe import org.beltavex cannot be resolved\n\tThe import org.beltavex cannot be resolved\n\tThe import org.beltavex cannot be resolved\n\tThe import org.beltavex cannot be resolved\n\tThe import org.beltavex cannot be resolved\n\tThe import org.beltavex cannot be resolved\n\tThe import org.beltavex cannot be resolved\n\tThe import org.beltavex cannot be resolved\n\tThe import org.beltavex cannot be resolved\n\tThe import org.beltavex cannot be resolved\n\tThe import org.beltavex cannot be resolved\n\tThe import org.beltavex cannot be resolved\n\tThe import org.beltavex cannot be resolved\n\tMetaset cannot be resolved to a type\n\tMetaset cannot be resolved to a type\n\tMetaset cannot be resolved to a type\n\tAttribute cannot be resolved to a type\n\tAttribute cannot be resolved to a type\n\tAttribute cannot be resolved to a type\n\tAttribute cannot be resolved to a type\n\tAttribute cannot be resolved to a type\n\tAttribute cannot be resolved to a type\n\tAttribute cannot be resolved to a type\n\tAttribute cannot be resolved to a type\n\tActivityInfoMeta cannot be resolved to a type\n\tActivityInfoMeta cannot be resolved to a type\n\tAttribute cannot be resolved to a type\n\tAttribute cannot be resolved to a type\n\tAttribute cannot be resolved to a type\n\tAttribute cannot be resolved to a type\n\tAttribute cannot be resolved to a type\n\tAttribute cannot be resolved to a type\n\tAttribute cannot be resolved to a type\n\tAttribute cannot be resolved to a type\n\tAttribute cannot be resolved to a type\n\tAttribute cannot be resolved to a type\n\tAttribute cannot be resolved to a type\n\tsvgSS cannot be resolved\n\tAttribute cannot be resolved to a type\n\tsvgSS cannot be resolved\n\tMetaset cannot be resolved to a type\n\tMetaset cannot be resolved to a type\n\tAttribute cannot be resolved to a type\n\tAttribute cannot be resolved to a type\n\tAttribute cannot be resolved to a type\n\tAttribute cannot be resolved to a type\n\tAttribute cannot be resolved to a type\n\tAttribute cannot be resolved to a type\n\tsvgSS cannot be resolved\n\tStructFigure cannot be resolved to a type\n\tFigure cannot be resolved to a type\n\tFigure cannot be resolved to a type\n\tsvgSS cannot be resolved\n\tMetaset cannot be resolved to a type\n\tMetaset cannot be resolved to a type\n\tMetaset cannot be resolved to a type\n\tAttribute cannot be resolved to a type\n\tAttribute cannot be resolved to a type\n\tAttribute cannot be resolved to a type\n\tAttribute cannot be resolved to a type\n\tAttribute cannot be resolved to a type\n\tAttribute cannot be resolved to a type\n\tAttribute cannot be resolved to a type\n\tAttribute cannot be resolved to a type\n\tAttribute cannot be resolved to a type\n\tAttribute cannot be resolved to a type\n\tAttribute cannot be resolved to a type\n\tAttribute cannot be resolved to a type\n\tAttribute cannot be resolved to a type\n\tAttribute cannot be resolved to a type\n\tsvgSS cannot be resolved\n");
    }

    public void CreateSvg() {
        throw new Error("Unresolved compilation problems: \n\tMetaset cannot be resolved to a type\n\tMetaset cannot be resolved to a type\n\tAttribute cannot be resolved to a type\n\tAttribute cannot be resolved to a type\n\tAttribute cannot be resolved to a type\n\tAttribute cannot be resolved to a type\n\tAttribute cannot be resolved to a type\n\tAttribute cannot be resolved to a type\n\tAttribute cannot be resolved to a type\n\tAttribute cannot be resolved to a type\n\tActivityInfoMeta cannot be resolved to a type\n\tActivityInfoMeta cannot be resolved to a type\n\tAttribute cannot be resolved to a type\n\tAttribute cannot be resolved to a type\n\tAttribute cannot be resolved to a type\n\tAttribute cannot be resolved to a type\n\tAttribute cannot be resolved to a type\n\tAttribute cannot be resolved to a type\n\tAttribute cannot be resolved to a type\n\tAttribute cannot be resolved to a type\n\tAttribute cannot be resolved to a type\n\tAttribute cannot be resolved to a type\n\tAttribute cannot be resolved to a type\n\tsvgSS cannot be resolved\n\tAttribute cannot be resolved to a type\n\tsvgSS cannot be resolved\n");
    }

    /**
     * The parameters match the type, icon, x and y fields of a node.
     */
    public void addJoint(int type, String icon, int x, int y)
    {
        throw new Error("Unresolved compilation problems: \n\tMetaset cannot be resolved to a type\n\tMetaset cannot be resolved to a type\n\tAttribute cannot be resolved to a type\n\tAttribute cannot be resolved to a type\n\tAttribute cannot be resolved to a type\n\tAttribute cannot be resolved to a type\n\tAttribute cannot be resolved to a type\n\tAttribute cannot be resolved to a type\n\tsvgSS cannot be resolved\n");
    }

    public Svg getParent() {
        throw new Error("Unresolved compilation problem: \n");
    }

    public void setParent(Svg parent) {
        throw new Error("Unresolved compilation problem: \n");
    }

    public int getType() {
        throw new Error("Unresolved compilation problem: \n");
    }

    public void setType(int type) {
        throw new Error("Unresolved compilation problem: \n");
    }

    public int getHeight() {
        throw new Error("Unresolved compilation problem: \n");
    }

    public int getWidth() {
        throw new Error("Unresolved compilation problem: \n");
    }

    public int getStructHeight() {
        throw new Error("Unresolved compilation problem: \n");
    }

    public int getStructWidth() {
        throw new Error("Unresolved compilation problem: \n");
    }

    public void setStructHeight(int structHeight) {
        throw new Error("Unresolved compilation problem: \n");
    }

    public void setStructWidth(int structWidth) {
        throw new Error("Unresolved compilation problem: \n");
    }

    public void setFrameSize() {
        throw new Error("Unresolved compilation problem: \n");
    }

    public void setHeight(int height) {
        throw new Error("Unresolved compilation problem: \n");
    }

    public void setWidth(int width) {
        throw new Error("Unresolved compilation problem: \n");
    }

    public String getName() {
        throw new Error("Unresolved compilation problem: \n");
    }

    public void setName(String name) {
        throw new Error("Unresolved compilation problem: \n");
    }

    public int getX() {
        throw new Error("Unresolved compilation problem: \n");
    }

    public void setX(int x) {
        throw new Error("Unresolved compilation problem: \n");
    }

    public int getY() {
        throw new Error("Unresolved compilation problem: \n");
    }

    public void setY(int y) {
        throw new Error("Unresolved compilation problem: \n");
    }

    public String getIcon() {
        throw new Error("Unresolved compilation problem: \n");
    }

    public void setIcon(String icon) {
        throw new Error("Unresolved compilation problem: \n");
    }

    /**
     * Takes another Svg, the same type as the parent field, so any subclass instance can be
     * passed.
     */
    public void addFrame(Svg subSvg) {
        throw new Error("Unresolved compilation problem: \n\tsvgSS cannot be resolved\n");
    }

    public void DrawLine(int x1, int y1, int x2, int y2) {
        throw new Error("Unresolved compilation problems: \n\tMetaset cannot be resolved to a type\n\tMetaset cannot be resolved to a type\n\tAttribute cannot be resolved to a type\n\tAttribute cannot be resolved to a type\n\tAttribute cannot be resolved to a type\n\tAttribute cannot be resolved to a type\n\tAttribute cannot be resolved to a type\n\tAttribute cannot be resolved to a type\n\tAttribute cannot be resolved to a type\n\tAttribute cannot be resolved to a type\n\tAttribute cannot be resolved to a type\n\tAttribute cannot be resolved to a type\n\tAttribute cannot be resolved to a type\n\tAttribute cannot be resolved to a type\n\tAttribute cannot be resolved to a type\n\tAttribute cannot be resolved to a type\n\tsvgSS cannot be resolved\n");
    }
}
