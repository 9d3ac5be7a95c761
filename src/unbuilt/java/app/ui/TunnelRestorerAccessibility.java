/*
 * Builds accessibility and autofill data for views and semantics nodes. On API 26 and later an
 * autofill wrapper is made from the view's AutofillId. For a selectable item inside a container,
 * the item's row or column position is worked out by comparing its bounds and position with those
 * of its selectable siblings. isClustered decides which of the two to use: when the siblings are
 * spread more horizontally, the column index is set; otherwise the row index is set. findIndex
 * finds an element in an indexed list, starting from a hint index.
 */
package app.ui;

import android.os.Build;
import android.view.View;
import android.view.accessibility.AccessibilityNodeInfo;
import android.view.autofill.AutofillId;

import app.autofill.AutofillIdHolder;
import app.collections.EmptyList;
import app.collections.ListUtils;
import app.geometry.Offsets;
import app.offset.PackedOffset;
import app.semantics.Node;
import app.semantics.NodeProperties;
import app.semantics.RangeInfo;
import app.util.InternalUtils;
import app.view.AutofillIds;
import compat.NodeHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * The Compose accessibility and autofill statics that R8 merged into TunnelRestorer (their
 * callers are Compose internals); they wait here while TunnelRestorer's tunnel statics build.
 */
public abstract class TunnelRestorerAccessibility {
	/**
	 * Returns null below API 26, where AutofillId does not exist. From API 26 on it wraps the
	 * view's AutofillId.
	 */
	public static AutofillIdHolder toAutofillWrapper(View view) {
		if (Build.VERSION.SDK_INT >= 26) {
			AutofillId autofillId = AutofillIds.getAutofillId(view);
			return new AutofillIdHolder(autofillId);
		}
		return null;
	}

	/**
	 * Sets CollectionItemInfo on the node only when all of these hold: the item has a parent
	 * marked as a container, the parent's range info is absent or has non-negative current and
	 * max, and the item carries SELECTED. In every other case the node is left untouched.
	 */
	public static final void applyCollectionItemInfo(NodeHolder node, Node item) {
		// No value stored under ITEM_INFO can have the expected type
		if (item.getConfig().entries.get(NodeProperties.ITEM_INFO) != null) {
			throw new ClassCastException();
		}
		Node parent = item.getParent();
		if (parent == null) {
			return;
		}
		if (parent.getConfig().entries.get(NodeProperties.CONTAINER) == null) {
			return;
		}
		RangeInfo rangeInfo = (RangeInfo) parent.getConfig().entries.get(NodeProperties.RANGE_INFO);
		if (rangeInfo != null) {
			if (rangeInfo.current < 0 || rangeInfo.max < 0) {
				return;
			}
		}
		if (!item.getConfig().entries.containsKey(NodeProperties.SELECTED)) {
			return;
		}
		ArrayList<Node> collectionItems = new ArrayList<>();
		List<Node> descendants = Node.collectDescendants(parent, true, 4);
		int size = descendants.size();
		int itemsBefore = 0;
		int itemsLeft = 0;
		// Both counts use strict comparisons, so a sibling level with the item, including the item
		// itself, is not counted. The first row or column therefore gets index 0.
		for (int index = 0; index < size; index++) {
			Node child = descendants.get(index);
			if (child.getConfig().entries.containsKey(NodeProperties.SELECTED)) {
				collectionItems.add(child);
				// Row position counts the selectable siblings whose top edge is above this item's;
				// column position counts those whose x position is left of this item's.
				if (child.bounds.top() < item.bounds.top()) {
					itemsBefore++;
				}
				if (PackedOffset.x(child.getGeometry().packedPosition()) < PackedOffset.x(item.getGeometry().packedPosition())) {
					itemsLeft++;
				}
			}
		}
		// If no selectable descendants are found, no collection info is set.
		if (collectionItems.isEmpty()) {
			return;
		}
		// Example: three tabs at x = 0, 100 and 200 with the same y give summed gaps of x 200 and
		// y 0, so isClustered is true. The tab at x 200 then gets column 2 and row 0.
		boolean isClustered = isClustered(collectionItems);
		int rowIndex = isClustered ? 0 : itemsBefore;
		int columnIndex = isClustered ? itemsLeft : 0;
		Object selected = item.getConfig().entries.get(NodeProperties.SELECTED);
		// A missing SELECTED value counts as not selected. Row and column spans are always 1, and
		// the item is never marked as a heading.
		AccessibilityNodeInfo.CollectionItemInfo collInfo = AccessibilityNodeInfo.CollectionItemInfo.obtain(rowIndex, 1, columnIndex, 1, false, ((Boolean) (selected == null ? Boolean.FALSE : selected)).booleanValue());
		node.nodeInfo.setCollectionItemInfo(collInfo);
	}

	/**
	 * Returns true when the items are spread more horizontally than vertically. It takes the
	 * absolute x and y gap between each consecutive pair, combines them with PackedOffset.plus and
	 * compares the y total against the x total. Fewer than two items count as clustered.
	 */
	public static final boolean isClustered(ArrayList<Node> arrayList) {
		if (arrayList.size() < 2) {
			return true;
		}
        List<PackedOffset> mapped;
        if (arrayList.size() == 0 || arrayList.size() == 1) {
            mapped = (List) EmptyList.INSTANCE;
        } else {
            ArrayList<PackedOffset> arrayList2 = new ArrayList<>();
            Node previous = arrayList.get(0);
            int it = 1;
            int last = InternalUtils.lastIndex(arrayList);
            if (1 <= last) {
                do {
                    int it2 = it + 1;
                    Node next = arrayList.get(it);
                    // Each entry is the gap between neighbours in list order, so the result
                    // depends on the order of the descendants, not only on their positions.
                    arrayList2.add(new PackedOffset(Offsets.pack(Math.abs(PackedOffset.x(previous.getGeometry().packedPosition()) - PackedOffset.x(next.getGeometry().packedPosition())), Math.abs(PackedOffset.y(previous.getGeometry().packedPosition()) - PackedOffset.y(next.getGeometry().packedPosition())))));
                    previous = next;
                    it = it2;
                } while (it <= last);
            }
            mapped = arrayList2;
        }
        long reduce;
        if (mapped.size() == 1) {
            reduce = ((PackedOffset) ListUtils.first(mapped)).value;
        } else {
            if (mapped.isEmpty()) {
                throw new UnsupportedOperationException("Empty collection can't be reduced.");
            }
            PackedOffset acc = (PackedOffset) ListUtils.first(mapped);
            int last = InternalUtils.lastIndex(mapped);
            for (int index = 1; index <= last; index++) {
                acc = new PackedOffset(PackedOffset.plus(acc.value, mapped.get(index).value));
            }
            reduce = acc.value;
        }
		float x = PackedOffset.x(reduce);
        float y = PackedOffset.y(reduce);
        // Equal totals, for example when all items share one position, give false.
        return y < x;
	}

    /**
     * Treats minSearchIndex as a hint. The hint is returned when the element is null, the list is
     * empty or the element already sits at the hint. Otherwise indexOf is used, falling back to
     * the hint if the element is absent. Example: hint 2, list [a, b, c] and element a give 0.
     */
    public static final int findIndex(int minSearchIndex, Object element, IndexedList indexedList) {
        if (element == null || indexedList.size() == 0) {
            return minSearchIndex;
        }
        if (minSearchIndex >= indexedList.size() || !element.equals(indexedList.get(minSearchIndex))) {
            int id = indexedList.indexOf(element);
            return id != -1 ? id : minSearchIndex;
        }
        return minSearchIndex;
    }
}
