/*
 * Lays out a tree of SY elements into a tree of eQG.rMN nodes that hold absolute x, y, width and
 * height, placing children row by row inside each parent's padded box. The entry method cfe(SY,
 * float, float) measures the root through the rMN helper and builds the root node at the given
 * origin. It then hands that node to the recursive cfe(eQG.rMN, float), which places each child
 * and recurses into it. Children with cL() 1 are placed against their parent's box, those with
 * cL() 2 against the root element's size and the offsets from cfe(cfe), and all others flow left
 * to right through a shared cursor. Each box is also written back into its element, and a final
 * pre-order walk calls NV().rMN() on every node's element.
 */
package com.bytedance.sdk.component.adexpress.dynamic.jiP;

import android.text.TextUtils;

import com.bytedance.sdk.component.adexpress.flow.uwx;

import java.util.ArrayList;
import java.util.List;

import strings.StringDecoder;

public class JHs {

    /**
     * Offsets read only by the cL() 2 placement: a nonzero cfe caps the reference width and a
     * nonzero rMN replaces the reference height; eQG is not read in this class.
     */
    public static class cfe {
        public float cfe;
        public float eQG;
        public float rMN;
    }

    /**
     * Measurer built once from the constructor arguments; its cfe(...) supplies the measured sizes
     * used for every row and child.
     */
    public rMN rMN;
    /**
     * Root of the laid-out tree, replaced on each call of the entry method.
     */
    public com.bytedance.sdk.component.adexpress.dynamic.eQG.rMN cfe;
    /**
     * Root element remembered across calls, reused when the entry method gets a null root, and
     * measured again for every cL() 2 child.
     */
    private com.bytedance.sdk.component.adexpress.dynamic.data.SY eQG;
    /**
     * Null until cfe(cfe) is called, yet dereferenced by the cL() 2 placement.
     */
    private cfe jiP;

    public JHs(double density, int paddingH, double paddingV, String pkgName, uwx context) {
        rMN = new rMN(density, paddingH, paddingV, pkgName, context);
    }

    // Position of a child placed with cL() == 1, relative to its parent's box.
    private com.bytedance.sdk.component.adexpress.dynamic.data.HEx cfe(com.bytedance.sdk.component.adexpress.dynamic.eQG.rMN parent,
                                    com.bytedance.sdk.component.adexpress.dynamic.eQG.ymc style,
                                    float childW, float childH) {
        String align = style.LtI();
        float left = style.yVH();
        float top = style.MA();
        float right = style.Lhm();
        float bottom = style.Ujs();
        boolean alignLeft = style.zoo();
        boolean alignRight = style.iIi();
        boolean alignTop = style.vN();
        boolean alignBottom = style.gw();
        // Starts at the parent's top-left; an axis that no branch sets stays there, and both axes
        // do when align matches none of the four cases.
        float x = parent.cfe;
        float y = parent.rMN;
        // First case: both axes follow the side flags, with left winning over right and top over
        // bottom; e.g. parent x 10, width 200, child width 50 and right flag with right 5 give x =
        // 10 + 200 - 5 - 50 = 155.
        if (TextUtils.equals(align, StringDecoder.decodeString("")) ) {
            if (alignLeft) {
                x = parent.cfe + left;
            } else if (alignRight)   {
                x = parent.cfe + parent.eQG - right - childW;
            }
            if (!alignTop) {
                if (alignBottom) y = parent.rMN + parent.jiP - bottom - childH;
            } else y = parent.rMN + top;
        } else if (TextUtils.equals(align, StringDecoder.decodeString("") )) {
            x = parent.cfe + (parent.eQG - childW) / 2.0f;
            if (!alignTop) {
                if (alignBottom) y = parent.rMN + parent.jiP - bottom - childH;
            } else y = parent.rMN + top;
        } else if (TextUtils.equals(align, StringDecoder.decodeString("") )) {
            y = parent.rMN + (parent.jiP - childH) / 2.0f;
            if (alignLeft) x = parent.cfe + left;
            else if (alignRight) x = parent.cfe + parent.eQG - right - childW;
        } else if (TextUtils.equals(align, StringDecoder.decodeString("") )) {
            // Fourth case centres on both axes.
            x = parent.cfe + (parent.eQG - childW) / 2.0f;
            y = parent.rMN + (parent.jiP - childH) / 2.0f;
        }
        return new com.bytedance.sdk.component.adexpress.dynamic.data.HEx(x, y);
    }

    // Position of a child placed with cL() == 2, measured against the root element's size.
    private com.bytedance.sdk.component.adexpress.dynamic.data.HEx cfe(com.bytedance.sdk.component.adexpress.dynamic.eQG.ymc style,
                                  rMN.eQG rootSize, rMN.eQG childSize) {
        // Left alignment keeps yVH() as x and top alignment keeps MA() as y; no parent origin is
        // added, so the point is in root coordinates.
        float x = style.yVH();
        float y = style.MA();
        float right = style.Lhm();
        float bottom = style.Ujs();
        boolean alignLeft = style.zoo();
        boolean alignRight = style.iIi();
        boolean alignTop = style.vN();
        boolean alignBottom = style.gw();
        if (!alignLeft) {
            if (alignRight) {
                // E.g. root width 375, jiP.cfe 300, right 10 and child 80 give x = 300 - 10 - 80 =
                // 210; with jiP.cfe 0 the root width alone is used.
                float c = jiP.cfe != 0 ? Math.min(jiP.cfe, rootSize.cfe) : rootSize.cfe;
                x = c - right - childSize.cfe;
            } else x =0f;
        }
        if (!alignTop) {
            if (alignBottom) {
                // A nonzero jiP.rMN replaces the root height outright, with no min as on the width
                // side.
                float b = jiP.rMN != 0 ? jiP.rMN : rootSize.rMN;
                y = b - bottom - childSize.rMN;
            } else y =0f;
        }
        return new com.bytedance.sdk.component.adexpress.dynamic.data.HEx(x, y);
    }

    /**
     * Lays out the children of parent's element and their subtrees, appends each child node to
     * parent.Hv at index row + 1, and returns parent itself; a node without an element or rows
     * comes back unchanged.
     */
    public com.bytedance.sdk.component.adexpress.dynamic.eQG.rMN cfe(com.bytedance.sdk.component.adexpress.dynamic.eQG.rMN parent, float depth) {

        com.bytedance.sdk.component.adexpress.dynamic.data.SY element = parent.ymc;
        if (element == null) return parent;
        element.EuP();
        List<List<com.bytedance.sdk.component.adexpress.dynamic.data.SY>> rows = element.Sg();
        if (rows == null || rows.size() <= 0) return parent;
        com.bytedance.sdk.component.adexpress.dynamic.eQG.ymc style = element.NV().JHs();
        float paddingTop = style.Sg();
        float paddingRight = style.VuF();
        float paddingBottom = style.VfJ();
        float paddingLeft = style.oLK();
        float inset = style.VP();
        String justify = style.yty();
        String alignContent = style.oxt();
        // The origin moves by padding only, while the width and height also lose VP() on both
        // sides.
        float ix = parent.cfe + paddingLeft;
        float iy = parent.rMN + paddingTop;
        float iW = parent.eQG - paddingLeft - paddingRight - inset * 2.0f;
        float aH = parent.jiP - paddingTop - paddingBottom - inset * 2.0f;
        // Running cursor: x moves across a row and y down the rows; in-flow children take this
        // very object as their start point.
        com.bytedance.sdk.component.adexpress.dynamic.data.HEx pos = new com.bytedance.sdk.component.adexpress.dynamic.data.HEx(ix, iy);
        if (parent.Hv == null) parent.Hv = new ArrayList<>();
        float rowsHeight = 0f;
        float rowGap = 0f;

        for (List<com.bytedance.sdk.component.adexpress.dynamic.data.SY> row : rows) {
            rMN.eQG rowSize = rMN.cfe(row);
            if (rowSize != null) rowsHeight = rowsHeight + rowSize.rMN;
        }
        // Spare height is shared out only when the rows fit; e.g. aH 100, rowsHeight 60 and three
        // rows give an offset of 20 in the first case, 40 in the second, gaps from 40 / 4 = 10
        // before each row in the third, and gaps from 40 / 2 = 20 between rows in the fourth.
        if (rowsHeight < aH) {
            if (TextUtils.equals(alignContent, StringDecoder.decodeString(""))) pos.rMN += (aH - rowsHeight) / 2.0f;
            else if (TextUtils.equals(alignContent, StringDecoder.decodeString(""))) pos.rMN += aH - rowsHeight;
            else if (TextUtils.equals(alignContent, StringDecoder.decodeString(""))) {
                float lg = (aH - rowsHeight) / (rows.size() + 1);
                rowGap = NV.cfe(lg);
                pos.rMN = pos.rMN + rowGap;
            } else if (TextUtils.equals(alignContent, StringDecoder.decodeString("")) && rows.size() > 1) {
                float lg = (aH - rowsHeight) / (rows.size() - 1);
                rowGap = NV.cfe(lg);
            }
        }

        // Child lists are stored from index 1 on; index 0 stays empty.
        int r = 0;
        for (List<com.bytedance.sdk.component.adexpress.dynamic.data.SY> row : rows) {
            // Pads Hv so that index r + 1 exists, e.g. r 0 on an empty Hv adds 0 + 2 - 0 = 2
            // lists.
            if (r + 1 >= parent.Hv.size()) {
                int missing = r + 2 - parent.Hv.size();
                for (int i = 0; i < missing; i++) parent.Hv.add(new ArrayList<>());
            }
            // fixedWidth leaves out children whose My() matches and children with cL() 1 or 2; iW
            // minus it, floored at 0, goes to each child node as HEx.
            float fixedWidth = 0f;
            for (com.bytedance.sdk.component.adexpress.dynamic.data.SY child : row) {
                com.bytedance.sdk.component.adexpress.dynamic.eQG.ymc childStyle = child.NV().JHs();
                String text = childStyle.My();
                int ss = childStyle.cL();
                if (TextUtils.equals(text, StringDecoder.decodeString("") )) continue;
                if (ss == 1 || ss == 2) continue;
                rMN.eQG cs = rMN.cfe(child);
                if (cs != null) fixedWidth = fixedWidth + cs.cfe;
            }
            float fillWidth = iW - fixedWidth;
            if (fillWidth < 0f) fillWidth = 0f;
            float rowContent = 0f;
            // rowContent counts every in-flow child, including those that the My() test skipped
            // above.
            for (com.bytedance.sdk.component.adexpress.dynamic.data.SY child : row) {
                com.bytedance.sdk.component.adexpress.dynamic.eQG.ymc childStyle = child.NV().JHs();
                if (childStyle.cL() == 1 || childStyle.cL() == 2) continue;
                rMN.eQG cs = rMN.cfe(child);
                if (cs != null) rowContent = rowContent + cs.cfe;
            }
            float columnGap = 0f;
            // Applies only when the row is narrower than iW; slots counts all children, positioned
            // ones too, so iW 300, rowContent 200 and three children give gaps from 100 / 4 = 25
            // in the third case and from 100 / 2 = 50 in the fourth.
            if (rowContent < iW) {
                float free = iW - rowContent;
                float slots = (row.size() + 1);
                float slotGap = free / slots;
                if (TextUtils.equals(justify, StringDecoder.decodeString(""))) pos.cfe += free / 2.0f;
                else if (TextUtils.equals(justify, StringDecoder.decodeString(""))) pos.cfe += free;
                else if (TextUtils.equals(justify, StringDecoder.decodeString(""))) { columnGap = NV.cfe(slotGap); pos.cfe += columnGap; }
                else if (TextUtils.equals(justify, StringDecoder.decodeString("")) && row.size() > 1) {
                    float gapC = iW - rowContent;
                    float gapT = row.size() - 1;
                    columnGap = NV.cfe(gapC / gapT);
                }
            }
            // Row height is the tallest in-flow child; positioned children never stretch the row.
            float rheight = 0f;
            for (com.bytedance.sdk.component.adexpress.dynamic.data.SY child : row) {
                rMN.eQG ms = rMN.cfe(child);
                float ch = ms != null ? ms.rMN : 0f;
                com.bytedance.sdk.component.adexpress.dynamic.eQG.ymc childStyle = child.NV().JHs();
                int ss = childStyle.cL();
                rheight = Math.max(rheight, ((ss == 1 || ss == 2) ? 0f : ch));
            }
            for (com.bytedance.sdk.component.adexpress.dynamic.data.SY child : row) {
                rMN.eQG ms = rMN.cfe(child);
                com.bytedance.sdk.component.adexpress.dynamic.eQG.ymc childStyle = child.NV().JHs();
                float marginTop = childStyle.ul();
                float marginRight = childStyle.lK();
                float marginBottom = childStyle.rcW();
                float marginLeft = childStyle.Nz();
                float cw = ms == null ? 0f : ms.cfe;
                float ch = ms == null ? 0f : ms.rMN;
                // Depth becomes the row number plus one when the element's eQG() matches;
                // otherwise the caller's depth is passed on.
                if (TextUtils.equals(element.eQG(), StringDecoder.decodeString(""))) {
                    depth = r + 1;
                }
                // In-flow children start at the cursor, while positioned ones get a fresh point
                // and leave the cursor alone.
                com.bytedance.sdk.component.adexpress.dynamic.data.HEx cpos = pos;
                int step = childStyle.cL();
                if (step == 1) {
                    cpos = cfe(parent, childStyle, cw - marginRight - marginLeft, ch - marginTop - marginBottom);
                }
                if (step == 2) {
                    // Needs the root element stored by the entry method, so this path only works
                    // after that method has run.
                    rMN.eQG rootSize = rMN.cfe(eQG);
                    cpos = cfe(childStyle, rootSize, new rMN.eQG(cw - marginRight - marginLeft, ch - marginTop - marginBottom));
                }
                float ly = 0f;
                String alignItems = style.Sj();
                // Only children shorter than the row shift down, using the parent's alignItems,
                // e.g. row 40 and child 20 give 10 when centring and 20 at the end.
                if (rheight > ch && !TextUtils.equals(alignItems, StringDecoder.decodeString(""))) {
                    if (alignItems.equals(StringDecoder.decodeString(""))) {
                        ly = (rheight - ch) / 2.0f;
                    } else if (alignItems.equals(StringDecoder.decodeString(""))) {
                        ly = rheight - ch;
                    }
                }
                // The node box is the measured size minus margins, shifted right and down by the
                // left and top margins.
                com.bytedance.sdk.component.adexpress.dynamic.eQG.rMN childNode = new com.bytedance.sdk.component.adexpress.dynamic.eQG.rMN();
                childNode.cfe = cpos.cfe + marginLeft;
                childNode.rMN = cpos.rMN + marginTop + ly;
                childNode.eQG = cw - marginRight - marginLeft;
                childNode.jiP = ch - marginTop - marginBottom;
                // The path is the parent's path, a decoded separator and child.eQG().
                childNode.JHs = parent.JHs + StringDecoder.decodeString("") + child.eQG();
                childNode.SY = parent;
                childNode.ymc = child;
                childNode.HEx = fillWidth;
                childNode.NV = row;
                // The final box is copied into the element before its own children are laid out.
                child.eQG(childNode.cfe);
                childNode.ymc.jiP(childNode.rMN);
                childNode.ymc.JHs(childNode.eQG);
                childNode.ymc.ymc(childNode.jiP);
                // The recursion returns childNode itself, now filled with its subtree.
                com.bytedance.sdk.component.adexpress.dynamic.eQG.rMN laidOut = cfe(childNode, depth);
                parent.Hv.get(r + 1).add(laidOut);
                // The cursor moves by the full measured width, margins included, plus columnGap.
                if (childStyle.cL() != 1 && childStyle.cL() != 2) {
                    pos.cfe = cw + columnGap + pos.cfe;
                }
            }
            // Each new row restarts at ix, so one row's justify offset does not carry over; y
            // grows by the row height plus rowGap.
            pos.cfe = ix;
            pos.rMN = rheight + rowGap + pos.rMN;
            r++;
        }
        return parent;
    }

    /**
     * Calls rMN.cfe(), which the entry method also calls before each measuring pass.
     */
    public void cfe() {
        rMN.cfe();
    }

    /**
     * A null root reuses the element kept from an earlier call, so the first call needs a non-null
     * root.
     */
    public void cfe(com.bytedance.sdk.component.adexpress.dynamic.data.SY root, float x, float y) {
        if (root != null) eQG = root;
        com.bytedance.sdk.component.adexpress.dynamic.data.SY element = eQG;
        float widthRef = element.SY();
        float heightRef = element.HEx();
        // heightRef is the height limit only when BV() matches; otherwise the constant 65536.0f is
        // passed.
        float constraint = TextUtils.equals(element.NV().JHs().BV(), StringDecoder.decodeString("") ) ? heightRef : 65536.0f;
        rMN.cfe();
        rMN.eQG(element, widthRef, constraint);
        // When no measured size comes back, the element's own SY() and HEx() serve as the root's
        // width and height.
        rMN.eQG size = rMN.cfe(element);

        com.bytedance.sdk.component.adexpress.dynamic.eQG.rMN node = new com.bytedance.sdk.component.adexpress.dynamic.eQG.rMN();
        node.cfe = x;
        node.rMN = y;
        node.eQG = size != null ? size.cfe : widthRef;
        node.jiP = size != null ? size.rMN : heightRef;
        node.JHs = StringDecoder.decodeString("");
        // The root's fill width is this constant rather than a value derived from the content.
        node.HEx = 1280.0f;
        node.ymc = element;
        element.eQG(node.cfe); node.ymc.jiP(node.rMN);
        node.ymc.JHs(node.eQG); node.ymc.ymc(node.jiP);
        // Layout returns the same root node, which is kept in the public field and then walked.
        cfe = cfe(node, 0.0f);
        cfe(cfe);
    }

    /**
     * Pre-order walk over the laid-out tree that returns on a null node and skips null or empty
     * rows, such as the unused list at index 0.
     */
    public void cfe(com.bytedance.sdk.component.adexpress.dynamic.eQG.rMN node) {
        if (node == null) return;
        StringDecoder.decodeString("");
        node.ymc.NV().rMN();
        StringDecoder.decodeString("");
        StringDecoder.decodeString("");
        StringDecoder.decodeString("");
        StringDecoder.decodeString("");
        List<List<com.bytedance.sdk.component.adexpress.dynamic.eQG.rMN>> children = node.Hv;
        if (children == null || children.size() <= 0) return;
        for (List<com.bytedance.sdk.component.adexpress.dynamic.eQG.rMN> row : children) {
            if (row == null || row.size() <= 0) continue;
            for (com.bytedance.sdk.component.adexpress.dynamic.eQG.rMN child : row) { cfe(child); }
        }
    }

    /**
     * Must be called before any layout that reaches a cL() 2 child, since that placement reads
     * these offsets.
     */
    public void cfe(cfe offsets) { this.jiP = offsets; }
}
