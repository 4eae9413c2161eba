/*
 * Measures a tree of LayoutNode objects into MeasuredSize results, with container nodes and their
 * rows of children handled separately from leaf text nodes. measure is the entry point: it checks
 * nodeSizes and otherwise calls measureLayout. measureLayout sends leaf nodes through
 * resolveNodeSize, measureClamped, measureCached and measureNode to TextMeasureUtils, and sends
 * each row of a container through getOrMeasureList and measureList. measureList and
 * applyFlexWeights share out leftover space with FlexDistributor. The three maps hold results
 * between calls, so after space has been redistributed a subtree's entries must be removed before
 * it is measured again, or the stale size is returned.
 */
package com.bytedance.sdk.component.adexpress.dynamic.layout;

import format.FormatUtils;
import app.strings.ReflectHelper;
import app.text.CommonUtils;

import android.text.TextUtils;

import com.bytedance.sdk.component.adexpress.dynamic.data.CallContext;
import com.bytedance.sdk.component.adexpress.dynamic.data.ComponentTypes;
import com.bytedance.sdk.component.adexpress.dynamic.data.LayoutNode;
import com.bytedance.sdk.component.adexpress.flow.RenderContext;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * FlexLayoutMeasurer —— 带缓存的布局度量器
 * 测量布局节点及其行列表的尺寸，并缓存测量结果。
 */
public class FlexLayoutMeasurer {

    // ======================== 成员 ========================

    /**
     * 该度量器实例的每节点尺寸缓存
     */
    public Map<String, MeasuredSize> nodeSizes = new HashMap<>();
    /**
     * 每个列表尺寸缓存
     */
    public Map<String, MeasuredSize> listSizes = new HashMap<>();
    /**
     * 每次测量调用的测量结果缓存
     */
    public Map<String, MeasuredSize> measureCache = new HashMap<>();

    private double randomSeed = Math.random();
    /**
     * density, renderMode, scaleFactor, templateId and renderContext are read only in buildSize,
     * where they are passed unchanged to TextMeasureUtils.computeTextSize.
     */
    private double density;
    private int renderMode;
    private double scaleFactor;
    private String templateId;
    private RenderContext renderContext;

    public FlexLayoutMeasurer(double density, int renderMode, double scaleFactor,
                               String templateId, RenderContext renderContext) {
        this.density = density;
        this.renderMode = renderMode;
        this.scaleFactor = scaleFactor;
        this.templateId = templateId;
        this.renderContext = renderContext;
    }

    /**
     * 按节点和可用尺寸获取或创建文本测量结果
     */
    private MeasuredSize measureCached(LayoutNode node, float width, float height) {
        // The key joins the node text, width and height with decoded separators, so the same text
        // measured at 120x40 and at 150x40 gets two entries. These entries are never removed by
        // removeNodeCache or removeListCache, only by clearCaches.
        String textKey = node.getText() + ReflectHelper.decodeString("") + width + ReflectHelper.decodeString("") + height;
        if (measureCache.containsKey(textKey)) {
            return measureCache.get(textKey);
        }
        MeasuredSize measured = measureNode(node, width, height);
        measureCache.put(textKey, measured);
        return measured;
    }

    /**
     * The key is only the node text, so two nodes with equal text share one entry in nodeSizes.
     */
    private String nodeKey(LayoutNode node) {
        return node.getText();
    }

    /**
     * 将测量参数序列化为 JSON 后交由 TextMeasureUtils 计算尺寸
     */
    private MeasuredSize buildSize(String tag, MeasureParams params, boolean mute, boolean expanded, int leftMargin, LayoutNode node) {
        // The parameters travel as a JSON string. If toJson stopped early on a JSONException, the
        // missing keys are simply absent from that string.
        JSONObject paramsJson = MeasureParams.toJson(params);
        MeasuredSize result = TextMeasureUtils.computeTextSize(
                tag, node.getSource().getType(), paramsJson.toString(),
                mute, expanded, leftMargin, node,
                density, renderMode, scaleFactor, templateId, renderContext);
        return result;
    }

    private void cacheNodeSize(LayoutNode node, MeasuredSize size) {
        String key = nodeKey(node);
        nodeSizes.put(key, size);
    }

    /**
     * 通过 FlexDistributor 将剩余空间分配给灵活行，以处理溢出情况
     */
    private void applyFlexWeights(List<List<LayoutNode>> rows, float availableWidth, float availableHeight) {
        // A null or empty row list leaves every cache untouched.
        if (rows == null || rows.size() <= 0) {
            return;
        }
        // hasFlexChild is true if any row holds a dynamic child under the plain check. When no row
        // does, each row is checked again with the extra check switched on.
        boolean hasFlexChild = false;
        for (List<LayoutNode> row : rows) {
            if (hasDynamicChild(row, false)) {
                hasFlexChild = true;
            }
        }

        List<FlexItem> flexItems = new ArrayList<>();
        for (List<LayoutNode> row : rows) {
            FlexItem item = new FlexItem();
            boolean rowIsFlexible = hasDynamicChild(row, !hasFlexChild);
            MeasuredSize listSize = getOrMeasureList(row, availableWidth, availableHeight);
            // Rows with a dynamic child enter the distribution with size 1.0 and flexible=false.
            // Other rows enter with their measured height and flexible=true.
            item.size = rowIsFlexible ? 1.0f : listSize.height;
            item.flexible = !rowIsFlexible;
            flexItems.add(item);
        }

        // FlexDistributor shares availableHeight among the items and returns a list in the same
        // order, which the loop below indexes by row.
        List<FlexItem> distributed = FlexDistributor.distribute(availableHeight, flexItems);

        // Only rows whose share differs from what they entered with are cleared and measured
        // again, using the new share as their height. Rows that did not change keep their cached
        // sizes.
        for (int i = 0; i < rows.size(); i++) {
            FlexItem original = flexItems.get(i);
            if (original.size != distributed.get(i).size) {
                List<LayoutNode> row = rows.get(i);
                removeListCache(row);
                getOrMeasureList(row, availableWidth, distributed.get(i).size);
            }
        }
    }

    /**
     * 当内容总和超出可用空间时，将灵活行均匀缩小
     */
    private void shrinkOverflow(List<FlexItem> flexItems, float availableWidth, List<LayoutNode> nodes) {
        // Only flexible items count toward the total. Fixed items keep their size whatever the
        // overflow.
        float totalFlexSize = 0.0f;
        for (FlexItem item : flexItems) {
            if (item.flexible) {
                totalFlexSize += item.size;
            }
        }

        // If the flexible sizes already fit, nothing shrinks. For example, 60 + 30 = 90 against a
        // width of 100 returns here.
        if (totalFlexSize <= availableWidth) {
            return;
        }

        // flexItems and nodes are indexed together, so both lists must have the same length and
        // order, as measureList builds them. Only items that are flexible and whose node reports
        // isNamed() can shrink.
        int flexCount = 0;
        for (int i = 0; i < nodes.size(); i++) {
            boolean itemFlexible = flexItems.get(i).flexible;
            boolean isLineLimit = nodes.get(i).isNamed();
            if (itemFlexible && isLineLimit) {
                flexCount++;
            }
        }
        if (flexCount <= 0) {
            return;
        }

        // 将超出部分均匀分摊，结果向上取整并保留三位小数
        float overflow = totalFlexSize - availableWidth;
        // Example: 60 + 50 against 100 gives overflow 10. Split over two nodes, that is ceil(5 *
        // 1000) / 1000 = 5.0, so the sizes become 55 and 45. Split three ways, 10/3 * 1000 =
        // 3333.33 rounds up to 3334, giving 3.334 each. Rounding up means the total can end a
        // little under the width, never over it.
        float shrinkBy = (float) (Math.ceil(overflow / flexCount * 1000.0f) / 1000.0);
        for (int i = 0; i < nodes.size(); i++) {
            FlexItem item = flexItems.get(i);
            boolean isFlexible = item.flexible;
            boolean isLineLimit = nodes.get(i).isNamed();
            if (!isFlexible || !isLineLimit) {
                continue;
            }
            item.size -= shrinkBy;
        }
    }

    private void cacheListSize(List<LayoutNode> nodes, MeasuredSize size) {
        String key = listKey(nodes);
        listSizes.put(key, size);
    }

    /**
     * 判断列表中是否有需要按比例分配空间的子节点
     */
    private boolean hasDynamicChild(List<LayoutNode> nodes, boolean checkFillFill) {
        // Returns true when any node's title matches the decoded constant. Failing that, it
        // returns true when any node is itself a flex container by isFlexContainer, which calls
        // back here for containers with several rows.
        boolean hasFillChild = false;
        for (LayoutNode layoutNode : nodes) {
            CallContext info = layoutNode.getSource().getTemplateInfo();
            String title = info.getTitle();
            if (TextUtils.equals(title, ReflectHelper.decodeString(""))) {
                hasFillChild = true;
                break;
            }
            if (checkFillFill && TextUtils.equals(info.getErrorText(), ReflectHelper.decodeString("")) && TextUtils.equals(info.getTitle(), ReflectHelper.decodeString("")) && ComponentTypes.TYPE_IDS.get(layoutNode.getSource().getType()).intValue() == 7) {
                hasFillChild = true;
                break;
            }
            if (checkFillFill && TextUtils.equals(title, ReflectHelper.decodeString(""))) {
                hasFillChild = true;
                break;
            }
        }
        if (hasFillChild) {
            return true;
        }
        for (LayoutNode layoutNode : nodes) {
            boolean nested = isFlexContainer(layoutNode);
            if (nested) {
                return true;
            }
        }
        return false;
    }

    /**
     * 测量一行节点：按比例分配宽度，并统一需要撑满的节点高度
     */
    private MeasuredSize measureList(List<LayoutNode> nodes, float availableWidth, float availableHeight) {
        // The returned size covers only nodes whose template step is neither 1 nor 2. Step 1 and 2
        // nodes are measured for their own cache entries but add nothing to the row width or
        // height.
        String listKey = listKey(nodes);
        MeasuredSize size = new MeasuredSize();

        List<LayoutNode> step1Nodes = new ArrayList<>();
        List<LayoutNode> remainingNodes = new ArrayList<>();

        for (LayoutNode layoutNode : nodes) {
            CallContext info = layoutNode.getSource().getTemplateInfo();
            if (info.getStep() == 1 || info.getStep() == 2) {
                step1Nodes.add(layoutNode);
            }
            if (info.getStep() != 1 && info.getStep() != 2) {
                remainingNodes.add(layoutNode);
            }
        }

        // Step 1 and 2 nodes get the full available size and take no part in the flex distribution
        // below.
        for (LayoutNode node : step1Nodes) {
            measure(node, availableWidth, availableHeight);
        }

        // With no remaining nodes the row is 0x0. getOrMeasureList treats a cached 0x0 as missing,
        // so such a row is measured again on every lookup.
        if (remainingNodes.size() <= 0) {
            return size;
        }

        // Each remaining node is measured once at the full available size. These widths are the
        // starting sizes for the distribution.
        List<Float> lockedWidths = new ArrayList<>();
        for (LayoutNode node : remainingNodes) {
            MeasuredSize nodeSize = measure(node, availableWidth, availableHeight);
            float nodeWidth = nodeSize.width;
            lockedWidths.add(nodeWidth);
        }

        List<FlexItem> flexItems = new ArrayList<>();
        for (int i = 0; i < remainingNodes.size(); i++) {
            LayoutNode node = remainingNodes.get(i);
            String explicitWidth = node.getSource().getTemplateInfo().getErrorText();
            float nodeHeight = node.getHeight();
            // fillWidth starts from the error-text match. When the check on the next line also
            // matches, fillWidth is reset and becomes true again only if one of the node's child
            // rows contains a fill child.
            boolean fillWidth = TextUtils.equals(explicitWidth, ReflectHelper.decodeString(""));
            if (TextUtils.equals(explicitWidth, ReflectHelper.decodeString(""))) {
                fillWidth = false;
                List<List<LayoutNode>> children = node.getRows();
                if (children != null && children.size() > 0) {
                    for (List<LayoutNode> child : children) {
                        if (containsFillChild(child)) {
                            fillWidth = true;
                            break;
                        }
                    }
                }
            }
            FlexItem item = new FlexItem();
            // A fill-width node enters as a fixed item sized by node.getHeight(), and its measured
            // width goes into wrapSize. Every other node enters as a flexible item sized by its
            // measured width.
            item.size = fillWidth ? nodeHeight : lockedWidths.get(i);
            item.flexible = !fillWidth;
            item.wrapSize = fillWidth ? lockedWidths.get(i) : 0.0f;
            flexItems.add(item);
        }

        // Fixed items are never shrunk by shrinkOverflow. The flexible items may come out smaller
        // before distribution starts.
        shrinkOverflow(flexItems, availableWidth, remainingNodes);

        // The distributed sizes are the final widths. Their sum becomes the row width, even if it
        // differs from availableWidth.
        List<FlexItem> measuredFlexItems = FlexDistributor.distribute(availableWidth, flexItems);
        float totalMeasuredWidth = 0.0f;
        for (int i = 0; i < remainingNodes.size(); i++) {
            FlexItem measured = measuredFlexItems.get(i);
            totalMeasuredWidth += measured.size;

            // Any node whose width changed loses its cached size and its subtree's, because
            // measure would otherwise return the old result whatever width it is given.
            boolean widthChanged = lockedWidths.get(i) != measured.size;
            if (widthChanged) {
                removeNodeCache(remainingNodes.get(i));
            }
        }

        // allFill becomes true only when every remaining node passes isFillOrSized. The first node
        // that fails stops the loop with false.
        boolean allFill = false;
        int nodeIdx = 0;
        for (LayoutNode node : remainingNodes) {
            nodeIdx++;
            boolean willFill = isFillOrSized(node);
            if (!willFill) {
                allFill = false;
                break;
            }
            if (nodeIdx == remainingNodes.size()) {
                allFill = true;
            }
        }

        // When every node stretches, the row takes the full available height. Otherwise it takes
        // the tallest node that does not stretch.
        float maxHeight = 0.0f;
        if (allFill) {
            maxHeight = availableHeight;
        }
        List<MeasuredSize> finalSizes = new ArrayList<>();
        for (int i = 0; i < remainingNodes.size(); i++) {
            LayoutNode node = remainingNodes.get(i);
            float fixedWidth = measuredFlexItems.get(i).size;
            // Nodes whose width did not change return their cached size here. The others are
            // measured again at their distributed width.
            MeasuredSize finalSize = measure(node, fixedWidth, availableHeight);
            if (!isFillOrSized(node)) {
                maxHeight = Math.max(maxHeight, finalSize.height);
            }
            finalSizes.add(finalSize);
        }

        List<Float> finalHeights = new ArrayList<>();
        for (MeasuredSize measured : finalSizes) {
            finalHeights.add(measured.height);
        }

        // Once maxHeight is known, each stretching node whose height differs is cleared and
        // measured again at maxHeight, so it matches the tallest fixed node. The row's own size is
        // not changed by this step.
        if (!allFill) {
            for (int i = 0; i < remainingNodes.size(); i++) {
                LayoutNode node = remainingNodes.get(i);
                boolean shouldResize = isFillOrSized(node);
                if (shouldResize) {
                    boolean heightChanged = finalHeights.get(i) != maxHeight;
                    if (heightChanged) {
                        removeNodeCache(node);
                        measure(node, measuredFlexItems.get(i).size, maxHeight);
                    }
                }
            }
        }

        size.width = totalMeasuredWidth;
        size.height = maxHeight;
        return size;
    }

    /**
     * 递归清除一个列表及其所有子布局节点的缓存尺寸
     */
    private void removeListCache(List<LayoutNode> nodes) {
        // A null or empty list does nothing, which also ends the recursion with removeNodeCache at
        // leaf rows.
        if (nodes == null || nodes.size() <= 0) {
            return;
        }
        // The list entry goes first. Then removeNodeCache clears each child together with all the
        // rows beneath it.
        String key = listKey(nodes);
        listSizes.remove(key);
        for (LayoutNode node : nodes) {
            removeNodeCache(node);
        }
    }

    /**
     * 判断节点是否为 flex 容器
     */
    private boolean isFlexContainer(LayoutNode node) {
        // Leaf nodes are never containers. The title must also match the decoded constant.
        if (node.isEmpty()) {
            return false;
        }
        String title = node.getSource().getTemplateInfo().getTitle();
        String type = ReflectHelper.decodeString("");
        if (!TextUtils.equals(title, type)) {
            return false;
        }
        List<List<LayoutNode>> rows = node.getRows();
        if (rows != null && rows.size() > 0) {
            // With one row, the node is a container only if every child passes isFillOrSized, so
            // an empty single row counts as a container.
            if (rows.size() == 1) {
                for (LayoutNode row : rows.get(0)) {
                    boolean valid = isFillOrSized(row);
                    if (!valid) {
                        return false;
                    }
                }
                return true;
            }
            // With several rows, one row holding a dynamic child is enough. A node with no rows
            // returns false.
            for (List<LayoutNode> row : rows) {
                if (hasDynamicChild(row, true)) {
                    return true;
                }
            }
            return false;
        }
        return false;
    }

    /**
     * The key is the node texts in order, joined by CommonUtils.appendPair with an empty second
     * argument. Lists with the same texts in the same order share one entry in listSizes.
     */
    private String listKey(List<LayoutNode> nodes) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < nodes.size(); i++) {
            LayoutNode node = nodes.get(i);
            String key = node.getText();
            if (i < nodes.size() - 1) {
                CommonUtils.appendPair(sb, key, "");
            } else {
                sb.append(key);
            }
        }
        return sb.toString();
    }

    /**
     * 递归清除一个布局节点树的缓存尺寸
     */
    private void removeNodeCache(LayoutNode node) {
        // Removes the node's own entry, then recurses through every row with removeListCache, so
        // the whole subtree is measured again next time.
        String key = nodeKey(node);
        nodeSizes.remove(key);
        List<List<LayoutNode>> rows = node.getRows();
        if (rows == null || rows.size() <= 0) {
            return;
        }
        for (List<LayoutNode> nodes : rows) {
            removeListCache(nodes);
        }
    }

    /**
     * 从缓存中获取列表尺寸，如果缺失或无效则重新测量
     */
    private MeasuredSize getOrMeasureList(List<LayoutNode> rows, float availableWidth, float rowHeight) {
        MeasuredSize size = getCachedListSize(rows);
        // A cached 0x0 is treated as missing, so lists whose true size is zero are measured again
        // on every call.
        if (size == null || size.width == 0.0f && size.height == 0.0f) {
            size = measureList(rows, availableWidth, rowHeight);
            cacheListSize(rows, size);
        }
        return size;
    }

    /**
     * 当节点的标题匹配指定取值或节点是一个 flex 容器时返回 true
     */
    private boolean isFillOrSized(LayoutNode child) {
        // A null child counts as neither filling nor sized.
        if (child == null) {
            return false;
        }
        String title = child.getSource().getTemplateInfo().getTitle();
        if (TextUtils.equals(title, ReflectHelper.decodeString(""))) {
            return true;
        }
        return isFlexContainer(child);
    }

    /**
     * 当任意子节点的宽度取值匹配，或嵌套行全部满足该条件时返回 true
     */
    private boolean containsFillChild(List<LayoutNode> nodes) {
        // Returns true when any node's error text matches the decoded constant. Otherwise it
        // returns what the nested-row loop below leaves in rowHasFill.
        boolean hasFillChild = false;
        for (LayoutNode child : nodes) {
            String errorText = child.getSource().getTemplateInfo().getErrorText();
            if (TextUtils.equals(errorText, ReflectHelper.decodeString(""))) {
                hasFillChild = true;
                break;
            }
        }
        if (hasFillChild) {
            return true;
        }
        boolean rowHasFill = false;
        for (LayoutNode fillNode : nodes) {
            if (TextUtils.equals(fillNode.getSource().getTemplateInfo().getErrorText(), ReflectHelper.decodeString(""))) {
                List<List<LayoutNode>> rows = fillNode.getRows();
                if (rows != null) {
                    int index = 0;
                    for (List<LayoutNode> row : rows) {
                        index++;
                        boolean childHasFill = containsFillChild(row);
                        if (!childHasFill) {
                            rowHasFill = false;
                            break;
                        }
                        if (index == rows.size()) {
                            rowHasFill = true;
                        }
                    }
                }
            }
        }
        return rowHasFill;
    }

    /**
     * 测量单个 {@link LayoutNode}
     */
    private MeasuredSize measureNode(LayoutNode node, float maxWidth, float maxHeight) {
        // Only text-related template fields are read, and the height limit is not placed in the
        // parameters. The text width is bounded only by maxWidth.
        MeasuredSize size = new MeasuredSize();
        CallContext info = node.getSource().getTemplateInfo();
        node.getSource().getContent();
        info.getTextStyle();
        float priority = info.getMarginTop();
        int lineLimit = info.getPriority();
        double aspectRatio = info.getDistance();
        int gravity = info.getColumnSpan();
        boolean mute = info.getMute();
        boolean expanded = info.getExpanded();
        int leftMargin = info.getLeftMargin();
        // Fields are mapped by position: marginTop becomes baseSize, priority becomes lineLimit,
        // columnSpan becomes gravity, and distance becomes weight.
        MeasureParams param = new MeasureParams();
        param.baseSize = priority;
        param.lineLimit = lineLimit;
        param.gravity = gravity;
        param.weight = aspectRatio;
        param.availableWidth = maxWidth;
        MeasuredSize result = buildSize(node.getSource().getContent(), param, mute, expanded, leftMargin, node);
        return result;
    }

    /**
     * 返回节点的缓存尺寸，如果未缓存则返回 null
     */
    public MeasuredSize getCachedSize(LayoutNode node) {
        // Returns null both when nothing is cached and when the key is missing. Callers that
        // re-measure also treat a stored 0x0 as missing.
        String key = nodeKey(node);
        return nodeSizes.get(key);
    }

    /**
     * 计算不含子行的节点尺寸，内容为空时返回零尺寸
     */
    public MeasuredSize resolveNodeSize(LayoutNode node, float availableWidth, float availableHeight) {
        MeasuredSize nodeSize;
        // A node with empty content and no extra data takes no space at all.
        if (TextUtils.isEmpty(node.getSource().getContent()) && node.getSource().getTemplateInfo().getExtraData() == null) {
            nodeSize = new MeasuredSize(0.0f, 0.0f);
            return nodeSize;
        }

        // A node whose type name matches the decoded constant is also 0x0, whatever its content.
        boolean isComp = TextUtils.equals(node.getSource().getTypeName(), ReflectHelper.decodeString(""));
        if (isComp) {
            nodeSize = new MeasuredSize(0.0f, 0.0f);
            return nodeSize;
        }

        // nodeWidth comes from getHeight() and nodeHeight from getPaddingLeft(). These pairings
        // hold throughout this method and in measureLayout.
        float nodeWidth = node.getHeight();
        float nodeHeight = node.getPaddingLeft();
        CallContext info = node.getSource().getTemplateInfo();
        String lpW = info.getErrorText();
        String lpH = info.getTitle();
        float offsetX = node.getLeftOffset();
        float offsetY = node.getTotalHeight();
        float paddingWidth = node.getRightOffset();
        float paddingHeight = node.getTotalWidth();

        // When the width value matches, the width is capped at the node's own width. If the height
        // value matches too, the text is measured inside the padding and the height becomes the
        // text height plus paddingHeight.
        if (TextUtils.equals(lpW, ReflectHelper.decodeString(""))) {
            availableWidth = Math.min(nodeWidth, availableWidth);
            if (TextUtils.equals(lpH, ReflectHelper.decodeString(""))) {
                MeasuredSize textSize = measureClamped(node, availableWidth - paddingWidth, availableHeight - paddingHeight);
                nodeHeight = textSize.height + paddingHeight;
            }
        } else if (TextUtils.equals(lpW, ReflectHelper.decodeString(""))) {
            MeasuredSize textSize = measureClamped(node, availableWidth - paddingWidth, availableHeight - paddingHeight);
            availableWidth = textSize.width + paddingWidth;
            if (TextUtils.equals(lpH, ReflectHelper.decodeString(""))) {
                nodeHeight = textSize.height + paddingHeight;
            }
        } else if (!TextUtils.equals(lpW, ReflectHelper.decodeString(""))) {
            // For any other width value, the node's own width is used, even if it exceeds
            // availableWidth.
            availableWidth = nodeWidth;
        } else if (TextUtils.equals(lpH, ReflectHelper.decodeString(""))) {
            MeasuredSize textSize = measureClamped(node, availableWidth - paddingWidth, availableHeight - paddingHeight);
            nodeHeight = textSize.height + paddingHeight;
        }

        if (TextUtils.equals(lpH, ReflectHelper.decodeString(""))) {
            // In this branch nodeHeight acts as a width-to-height ratio. Example: width 300,
            // offsetX 20, ratio 2 and offsetY 10 give round(280 / 2) + 10 = 150.
            float estimatedHeight = Math.round((availableWidth - offsetX) / nodeHeight) + offsetY;
            if (estimatedHeight > availableHeight) {
                // When the estimate is too tall, the width is cut to fit instead. With
                // availableHeight 120 that gives round(110 * 2) + 20 = 240, and the height stays
                // 120.
                availableWidth = Math.round((availableHeight - offsetY) * nodeHeight) + offsetX;
            } else {
                availableHeight = estimatedHeight;
            }
        } else if (TextUtils.equals(lpH, ReflectHelper.decodeString(""))) {
            availableHeight = Math.min(nodeHeight + offsetY, availableHeight);
        } else if (!TextUtils.equals(lpH, ReflectHelper.decodeString(""))) {
            // For any other height value, the node's own height is used, even if it exceeds
            // availableHeight.
            availableHeight = nodeHeight;
        }

        nodeSize = new MeasuredSize();
        nodeSize.width = availableWidth;
        nodeSize.height = availableHeight;
        return nodeSize;
    }

    /**
     * 返回列表的缓存尺寸，如果未缓存则返回 null
     */
    public MeasuredSize getCachedListSize(List<LayoutNode> nodes) {
        // Uses the same text-based key as cacheListSize, so lists with equal texts share one
        // result.
        String key = listKey(nodes);
        return listSizes.get(key);
    }

    /**
     * 清除所有缓存（measureCache、nodeSizes、listSizes）
     */
    public void clearCaches() {
        // Only this method clears measureCache. The targeted removals elsewhere touch nodeSizes
        // and listSizes only.
        measureCache.clear();
        nodeSizes.clear();
        listSizes.clear();
    }

    /**
     * 测量一个节点，优先使用缓存结果
     */
    public MeasuredSize measure(LayoutNode child, float availableWidth, float availableHeight) {
        MeasuredSize measuredSize = null;
        if (child == null) {
            return measuredSize;
        } else {
            measuredSize = getCachedSize(child);
            // A cached size is returned whatever width and height are passed now. Callers that
            // need a different size must call removeNodeCache first.
            if (measuredSize == null || measuredSize.width == 0.0f && measuredSize.height == 0.0f) {
                measuredSize = measureLayout(child, availableWidth, availableHeight);
                cacheNodeSize(child, measuredSize);
            }
        }
        return measuredSize;
    }

    /**
     * 使用指定的可用尺寸测量一个 flex 容器节点（内部实现）
     */
    public MeasuredSize measureLayout(LayoutNode layout, float availableWidth, float availableHeight) {
        MeasuredSize size = new MeasuredSize();
        float fillRowCount = 0.0f;
        // A zero or negative available width or height gives 0x0 without reading the node.
        if (!(availableHeight <= 0.0f) && !(availableWidth <= 0.0f)) {
            boolean isEmpty = layout.isEmpty();
            if (isEmpty) {
                // Nodes without children are sized by resolveNodeSize and never enter the row
                // loop.
                return resolveNodeSize(layout, availableWidth, availableHeight);
            }
            float widthLimit = layout.getHeight();
            float heightLimit = layout.getPaddingLeft();
            float paddingWidth = layout.getRightOffset();
            float paddingHeight = layout.getTotalWidth();
            CallContext info = layout.getSource().getTemplateInfo();
            String sw = info.getErrorText();
            String sh = info.getTitle();
            // Unless the error text in sw matches a decoded constant, the width is capped at the
            // node's own width. Padding is then subtracted to get the space inside.
            float availableSpace = (!TextUtils.equals(sw, ReflectHelper.decodeString("")) && !TextUtils.equals(sw, ReflectHelper.decodeString(""))
                    ? Math.min(widthLimit, availableWidth) : availableWidth) - paddingWidth;
            float outerHeight;
            if (TextUtils.equals(sh, ReflectHelper.decodeString(""))) {
                // heightLimit acts as a ratio here. Example: space 300, ratio 1.5 and
                // paddingHeight 10 give 200 + 10 = 210. If only 150 fits, the space is cut to
                // round(140 * 1.5) = 210 and the height to 150.
                outerHeight = Math.round(availableSpace / heightLimit) + paddingHeight;
                if (outerHeight > availableHeight) {
                    availableSpace = Math.round((availableHeight - paddingHeight) * heightLimit);
                    outerHeight = availableHeight;
                }
            } else if (!TextUtils.equals(sh, ReflectHelper.decodeString("")) && !TextUtils.equals(sh, ReflectHelper.decodeString(""))) {
                // Any other height value is capped at the node's own height.
                outerHeight = Math.min(heightLimit, availableHeight);
            } else {
                outerHeight = availableHeight;
            }
            float contentHeight = outerHeight - paddingHeight;
            List<List<LayoutNode>> rows = layout.getRows();
            float maxRowWidth = 0.0f;
            float childHeightSum = 0.0f;
            // Rows are measured in order inside the padded space. Rows holding a fill child are
            // counted but add nothing to maxRowWidth.
            for (List<LayoutNode> nodes : rows) {
                MeasuredSize listSize = getOrMeasureList(nodes, availableSpace, contentHeight);
                if (containsFillChild(nodes)) {
                    fillRowCount += 1.0f;
                } else {
                    maxRowWidth = Math.max(maxRowWidth, listSize.width);
                }
                // When the type name matches, rows are laid over one another and the tallest row
                // sets the height. Otherwise rows stack, and their heights add up.
                if (layout.getSource().getTypeName().equals(ReflectHelper.decodeString(""))) {
                    childHeightSum = Math.max(childHeightSum, listSize.height);
                } else {
                    childHeightSum += listSize.height;
                }
            }

            // In this case the container wraps its rows. If every row fills, or there are no rows
            // at all (0 == 0), it takes the whole availableWidth.
            if (TextUtils.equals(sw, ReflectHelper.decodeString(""))) {
                if (fillRowCount == rows.size()) {
                    availableSpace = availableWidth;
                } else {
                    // Otherwise every row is cleared and measured again at the widest fixed row's
                    // width, because its cached size was computed for the wider space.
                    for (List<LayoutNode> list2 : rows) {
                        removeListCache(list2);
                        getOrMeasureList(list2, maxRowWidth, contentHeight);
                    }
                    availableSpace = maxRowWidth;
                }
            }

            // In this case the container wraps its rows if their summed height fits
            // availableHeight. Otherwise the rows share the padded content height through
            // applyFlexWeights.
            if (TextUtils.equals(sh, ReflectHelper.decodeString(""))) {
                if (childHeightSum <= availableHeight) {
                    contentHeight = childHeightSum;
                } else {
                    applyFlexWeights(rows, availableSpace, contentHeight);
                }
            } else if ((TextUtils.equals(sh, ReflectHelper.decodeString(""))
                    || TextUtils.equals(sh, ReflectHelper.decodeString(""))) && contentHeight < childHeightSum) {
                applyFlexWeights(rows, availableSpace, contentHeight);
            }

            // Padding is added back, then both sides are clamped to the available size. A wrap
            // width of 300 with padding 20 and 310 available gives 310.
            float finalHeight = contentHeight + paddingHeight;
            size.width = Math.min(availableSpace + paddingWidth, availableWidth);
            size.height = Math.min(finalHeight, availableHeight);
            return size;
        }
        size.width = 0.0f;
        size.height = 0.0f;
        return size;
    }

    /**
     * 测量节点并限制在指定的可用尺寸内
     */
    public MeasuredSize measureClamped(LayoutNode node, float availableWidth, float availableHeight) {
        // With no template info the result is 0x0.
        MeasuredSize result = new MeasuredSize();
        if (node.getSource().getTemplateInfo() == null) {
            return result;
        }
        // The text measurement is cached by text and size. The result is then cut to the given
        // bounds: 180x40 measured inside 150x60 becomes 150x40.
        MeasuredSize measured = measureCached(node, availableWidth, availableHeight);
        float w = measured.width;
        float h = measured.height;
        result.width = Math.min(w, availableWidth);
        result.height = Math.min(h, availableHeight);
        return result;
    }

    // ======================== 嵌套类型 ========================

    /**
     * FlexBox 算法使用的辅助类型，用于在分配过程中拆分空间
     */
    public static class FlexItem implements Cloneable {
        /**
         * The main-axis length that FlexDistributor divides. It is a width in measureList and a
         * height in applyFlexWeights.
         */
        public float size;
        /**
         * Set to the natural measured width for fill-width nodes in measureList, and 0 for every
         * other item.
         */
        public float wrapSize;
        /**
         * Marks which items shrinkOverflow may reduce. In applyFlexWeights it is set to the
         * opposite of whether the row has a dynamic child.
         */
        public boolean flexible;

        /**
         * 复制当前 {@link FlexItem}，失败时返回 null
         */
        @Override
        public Object clone() {
            // All fields are primitives, so the copy shares nothing with the original. A
            // CloneNotSupportedException is swallowed and yields null.
            FlexItem obj = null;
            try {
                obj = (FlexItem) super.clone();
            } catch (CloneNotSupportedException ignored) {
            }
            return obj;
        }
    }

    /**
     * 内联测量所需的文本样式参数
     */
    public static class MeasureParams {
        public float availableWidth;
        public int gravity;
        public float baseSize;
        public int lineLimit;
        public double weight;

        /**
         * JSONObject.put rejects NaN and infinite numbers with a JSONException. Because of the
         * catch, the keys after the failing one are then missing: a NaN weight drops
         * availableWidth and gravity.
         */
        public static JSONObject toJson(MeasureParams params) {
            JSONObject json = new JSONObject();
            try {
                json.put(ReflectHelper.decodeString(""), params.baseSize);
                json.put(ReflectHelper.decodeString(""), params.lineLimit);
                json.put(ReflectHelper.decodeString(""), params.weight);
                json.put(ReflectHelper.decodeString(""), params.availableWidth);
                json.put(ReflectHelper.decodeString(""), params.gravity);
            } catch (JSONException e) {
                // ignore
            }
            return json;
        }
    }

    /**
     * 测量得到的宽高结果
     */
    public static class MeasuredSize {
        public float width;
        public float height;

        public MeasuredSize() {
        }

        public MeasuredSize(float w, float h) {
            this.width = w;
            this.height = h;
        }

        /**
         * 返回 width 和 height 的字符串表示
         */
        @Override
        public String toString() {
            // Writes a decoded prefix, then width through FormatUtils.appendFloat, then height,
            // then a closing brace.
            StringBuilder sb = new StringBuilder(ReflectHelper.decodeString(""));
            FormatUtils.appendFloat(sb, width, "");
            float v = height;
            sb.append(v);
            sb.append('}');
            return sb.toString();
        }
    }
}
