/*
 * Adds coordinate attributes to the element held by an Svg. Only a "use" element whose type
 * attribute equals Svg.LABLE_FRAME receives anything: an x and a y, both set to 0; other elements
 * are left unchanged.
 */
package org.beltavex.manage.workflow.process;

import java.util.List;

import org.beltavex.metaset.Attribute;
import org.beltavex.metaset.Metaset;

/**
 * 为SVG元素分配坐标属性
 */
public final class Allocation {

    /**
     * Assigns coordinates to the element in svg.svgSS. A "use" element whose type attribute is
     * LABLE_FRAME gets x and y through frameAllocation.
     */
    public static void allocation(Svg svg) {

        Metaset svgSS = svg.svgSS;
        if ("use".equals(svgSS.getName())) {

            List AttributeList = svgSS.getAttributes();
            // The type stays 0 when no type attribute exists. If several exist, the last one wins,
            // and a non-numeric value makes parseInt throw NumberFormatException to the caller.
            int type = 0;
            for (int i = 0; i < AttributeList.size(); i++) {
                Attribute a = (Attribute) AttributeList.get(i);
                if ("type".equals(a.getName())) {
                    type = Integer.parseInt(a.getValue());
                }
            }
            if (type == Svg.LABLE_FRAME) {
                frameAllocation(svgSS);
            }

        } else if (svgSS.getName() == "g") {
            for (int i = 0; i < svgSS.getChilds().size(); i++) {
                Metaset subSvgSS = (Metaset) svgSS.getChilds().get(i);

            }
        }

    }

    private static void frameAllocation(Metaset svgSS) {

        // Both coordinates are fixed at 0 and written as the string "0".
        int coordinateX = 0;
        int coordinateY = 0;
        Attribute x = new Attribute("x", coordinateX + "");
        Attribute y = new Attribute("y", coordinateY + "");
        svgSS.add(x);
        svgSS.add(y);
    }

    private static void iconAllocation() {

    }

    private static void gAllocation(Metaset svgSS) {

        int structWidth = 0;
        int structHeight = 0;
        List AttributeList = svgSS.getAttributes();

    }
}
