/*
 * Wraps platform AccessibilityNodeInfo.AccessibilityAction objects together with an integer action
 * id, building a fresh platform action from the id and label whenever none is supplied. The static
 * block builds one wrapper per id at class load and keeps eight of them in public fields. Entries
 * whose platform constant needs a newer SDK pass null on older releases and so fall back to a
 * built action with the same id. Equality and hashing follow only the wrapped platform action,
 * while toString names the action from its id.
 */
package compat;

import android.os.Build;
import android.view.accessibility.AccessibilityNodeInfo;

public final class AccessibilityActionCompat {
    public static final AccessibilityActionCompat clearAccessibilityFocus;
    public static final AccessibilityActionCompat accessibilityFocus;
    public static final AccessibilityActionCompat scrollBackward;
    public static final AccessibilityActionCompat scrollDown;
    public static final AccessibilityActionCompat scrollForward;
    public static final AccessibilityActionCompat scrollLeft;
    public static final AccessibilityActionCompat scrollRight;
    public static final AccessibilityActionCompat scrollUp;
    /**
     * Used to name the action in toString; equality ignores it.
     */
    public final int actionId;
    /**
     * Never null after construction, because the main constructor substitutes a newly built
     * AccessibilityAction for a null argument.
     */
    public final Object platformAction;

    static {
        // The first 22 ids are single bits from 1 up to 2097152 with no platform object, so each
        // gets a built AccessibilityAction carrying that id and a null label.
        new AccessibilityActionCompat(null, 1, null, null);
        new AccessibilityActionCompat(null, 2, null, null);
        new AccessibilityActionCompat(null, 4, null, null);
        new AccessibilityActionCompat(null, 8, null, null);
        new AccessibilityActionCompat(null, 16, null, null);
        new AccessibilityActionCompat(null, 32, null, null);
        accessibilityFocus = new AccessibilityActionCompat(null, 64, null, null);
        clearAccessibilityFocus = new AccessibilityActionCompat(null, 128, null, null);
        new AccessibilityActionCompat(null, 256, null, MovementGranularityArgument.class);
        new AccessibilityActionCompat(null, 512, null, MovementGranularityArgument.class);
        new AccessibilityActionCompat(null, 1024, null, HtmlElementArgument.class);
        new AccessibilityActionCompat(null, 2048, null, HtmlElementArgument.class);
        scrollForward = new AccessibilityActionCompat(null, 4096, null, null);
        scrollBackward = new AccessibilityActionCompat(null, 8192, null, null);
        new AccessibilityActionCompat(null, 16384, null, null);
        new AccessibilityActionCompat(null, 32768, null, null);
        new AccessibilityActionCompat(null, 65536, null, null);
        new AccessibilityActionCompat(null, 131072, null, SetSelectionArgument.class);
        new AccessibilityActionCompat(null, 262144, null, null);
        new AccessibilityActionCompat(null, 524288, null, null);
        new AccessibilityActionCompat(null, 1048576, null, null);
        new AccessibilityActionCompat(null, 2097152, null, SetTextArgument.class);
        // SDK level read once and compared per entry below.
        int i = Build.VERSION.SDK_INT;
        // From here the ids come from android.R.id and the platform supplies the action object;
        // these first entries use it without any SDK check.
        new AccessibilityActionCompat(AccessibilityNodeInfo.AccessibilityAction.ACTION_SHOW_ON_SCREEN, android.R.id.accessibilityActionShowOnScreen, null, null);
        new AccessibilityActionCompat(AccessibilityNodeInfo.AccessibilityAction.ACTION_SCROLL_TO_POSITION, android.R.id.accessibilityActionScrollToPosition, null, ScrollToPositionArgument.class);
        scrollUp = new AccessibilityActionCompat(AccessibilityNodeInfo.AccessibilityAction.ACTION_SCROLL_UP, android.R.id.accessibilityActionScrollUp, null, null);
        scrollLeft = new AccessibilityActionCompat(AccessibilityNodeInfo.AccessibilityAction.ACTION_SCROLL_LEFT, android.R.id.accessibilityActionScrollLeft, null, null);
        scrollDown = new AccessibilityActionCompat(AccessibilityNodeInfo.AccessibilityAction.ACTION_SCROLL_DOWN, android.R.id.accessibilityActionScrollDown, null, null);
        scrollRight = new AccessibilityActionCompat(AccessibilityNodeInfo.AccessibilityAction.ACTION_SCROLL_RIGHT, android.R.id.accessibilityActionScrollRight, null, null);
        // On SDK 28, for example, this passes null, so the constructor builds new
        // AccessibilityAction(android.R.id.accessibilityActionPageUp, null) instead of using
        // ACTION_PAGE_UP.
        new AccessibilityActionCompat(i >= 29 ? AccessibilityNodeInfo.AccessibilityAction.ACTION_PAGE_UP : null, android.R.id.accessibilityActionPageUp, null, null);
        new AccessibilityActionCompat(i >= 29 ? AccessibilityNodeInfo.AccessibilityAction.ACTION_PAGE_DOWN : null, android.R.id.accessibilityActionPageDown, null, null);
        new AccessibilityActionCompat(i >= 29 ? AccessibilityNodeInfo.AccessibilityAction.ACTION_PAGE_LEFT : null, android.R.id.accessibilityActionPageLeft, null, null);
        new AccessibilityActionCompat(i >= 29 ? AccessibilityNodeInfo.AccessibilityAction.ACTION_PAGE_RIGHT : null, android.R.id.accessibilityActionPageRight, null, null);
        new AccessibilityActionCompat(AccessibilityNodeInfo.AccessibilityAction.ACTION_CONTEXT_CLICK, android.R.id.accessibilityActionContextClick, null, null);
        new AccessibilityActionCompat(AccessibilityNodeInfo.AccessibilityAction.ACTION_SET_PROGRESS, android.R.id.accessibilityActionSetProgress, null, SetProgressArgument.class);
        new AccessibilityActionCompat(i >= 26 ? AccessibilityNodeInfo.AccessibilityAction.ACTION_MOVE_WINDOW : null, android.R.id.accessibilityActionMoveWindow, null, MoveWindowArgument.class);
        new AccessibilityActionCompat(i >= 28 ? AccessibilityNodeInfo.AccessibilityAction.ACTION_SHOW_TOOLTIP : null, android.R.id.accessibilityActionShowTooltip, null, null);
        new AccessibilityActionCompat(i >= 28 ? AccessibilityNodeInfo.AccessibilityAction.ACTION_HIDE_TOOLTIP : null, android.R.id.accessibilityActionHideTooltip, null, null);
        new AccessibilityActionCompat(i >= 30 ? AccessibilityNodeInfo.AccessibilityAction.ACTION_PRESS_AND_HOLD : null, android.R.id.accessibilityActionPressAndHold, null, null);
        new AccessibilityActionCompat(i >= 30 ? AccessibilityNodeInfo.AccessibilityAction.ACTION_IME_ENTER : null, android.R.id.accessibilityActionImeEnter, null, null);
        new AccessibilityActionCompat(i >= 32 ? AccessibilityNodeInfo.AccessibilityAction.ACTION_DRAG_START : null, android.R.id.accessibilityActionDragStart, null, null);
        new AccessibilityActionCompat(i >= 32 ? AccessibilityNodeInfo.AccessibilityAction.ACTION_DRAG_DROP : null, android.R.id.accessibilityActionDragDrop, null, null);
        new AccessibilityActionCompat(i >= 32 ? AccessibilityNodeInfo.AccessibilityAction.ACTION_DRAG_CANCEL : null, android.R.id.accessibilityActionDragCancel, null, null);
        new AccessibilityActionCompat(i >= 33 ? AccessibilityNodeInfo.AccessibilityAction.ACTION_SHOW_TEXT_SUGGESTIONS : null, android.R.id.accessibilityActionShowTextSuggestions, null, null);
        // On SDK 34 and above the platform object comes from
        // ScrollInDirectionArgument.platformAction(); below that, a built action with the
        // scroll-in-direction id is used.
        new AccessibilityActionCompat(i >= 34 ? ScrollInDirectionArgument.platformAction() : null, android.R.id.accessibilityActionScrollInDirection, null, null);
    }

    /**
     * Form for a custom action: always builds a new platform action from the id and label.
     */
    public AccessibilityActionCompat(int id, String label) {
        this((Object) null, id, label, (Class) null);
    }

    /**
     * Two wrappers are equal when their platform actions are equal or both null; null or a
     * non-wrapper gives false, and actionId is not compared.
     */
    public boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        if (!(obj instanceof AccessibilityActionCompat)) {
            return false;
        }
        Object otherAction = ((AccessibilityActionCompat) obj).platformAction;
        Object action = this.platformAction;
        if (action != null) {
            if (!action.equals(otherAction)) {
                return false;
            }
        } else if (otherAction != null) {
            return false;
        }
        return true;
    }

    /**
     * Matches equals: the platform action's hash, or 0 when it is null.
     */
    public int hashCode() {
        Object action = this.platformAction;
        if (action != null) {
            return action.hashCode();
        }
        return 0;
    }

    /**
     * Produces "AccessibilityActionCompat: " followed by a name looked up from actionId, falling
     * back to the platform action's label when the lookup gives ACTION_UNKNOWN.
     */
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("AccessibilityActionCompat: ");
        String name = NodeHolder.actionName(this.actionId);
        // For an id the lookup reports as ACTION_UNKNOWN with label "Archive", the text becomes
        // "AccessibilityActionCompat: Archive"; with no label it stays ACTION_UNKNOWN.
        if (name.equals("ACTION_UNKNOWN")) {
            if (((AccessibilityNodeInfo.AccessibilityAction) this.platformAction).getLabel() != null) {
                name = ((AccessibilityNodeInfo.AccessibilityAction) this.platformAction).getLabel().toString();
            } else {
                name = "ACTION_UNKNOWN";
            }
        }
        sb.append(name);
        return sb.toString();
    }

    /**
     * Main constructor: keeps a supplied platform action as it is, otherwise builds one from id
     * and label.
     */
    public AccessibilityActionCompat(Object action, int id, String label, Class cls) {
        this.actionId = id;
        if (action == null) {
            this.platformAction = new AccessibilityNodeInfo.AccessibilityAction(id, label);
        } else {
            this.platformAction = action;
        }
    }
}
