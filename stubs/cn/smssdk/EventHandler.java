// Stand-in for MobTech SMSSDK (cn.smssdk): receiver of SMS verification events.
package cn.smssdk;

/**
 * Override the methods of interest. Both are called on a background thread:
 * {@code beforeEvent} first, then {@code afterEvent} with {@link SMSSDK#RESULT_COMPLETE}
 * or {@link SMSSDK#RESULT_ERROR}.
 */
public class EventHandler {

    public void beforeEvent(int event, Object data) {
    }

    public void afterEvent(int event, int result, Object data) {
    }
}
