package org.beltavex.wsc.bpel4wsmodeling.view.graphic.rightbuttonmenu;

import org.beltavex.wsc.bpel4wsmodeling.projectdata.process.Figure;

/**
 * Process Right-menu
 *
 *
 */
public class CommonRightMenu extends AbstractRightMenu {

    /**
     * Constructor
     * @param figure the Figure object which triggered this menu
     */
    public CommonRightMenu(Figure figure) {
        // Used for every figure type the factory does not map, so it holds only the delete item.
        super(figure);

    }

}
