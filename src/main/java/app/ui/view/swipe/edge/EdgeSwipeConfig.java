// The sizes and the enabled edges of an activity's edge swipe-back, in pixels.
package app.ui.view.swipe.edge;

import android.content.Context;

public class EdgeSwipeConfig {

    public boolean leftEnabled = true;

    public boolean rightEnabled = false;

    // 箭头背景的高度
    public int backViewHeight;

    // 箭头的大小
    public int arrowSize;

    // 箭头最多拉出的长度，拉满松手即返回
    public int maxSlideLength;

    // 从屏幕边缘多宽以内按下才算侧滑
    public int sideSlideLength;

    public EdgeSwipeConfig(Context context) {
        float density = context.getResources().getDisplayMetrics().density;
        backViewHeight = (int) (150 * density);
        arrowSize = (int) (10 * density);
        maxSlideLength = (int) (60 * density);
        sideSlideLength = (int) (20 * density);
    }
}
