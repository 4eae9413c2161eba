/*
 * Records a touch gesture and turns the click that follows into a call of the abstract cfe with
 * that gesture's data. onTouch stores down and up coordinates and times, tool and device data,
 * whether the finger stayed within fxp pixels of the down point, and one snapshot per action in
 * bYb. onClick forwards these values only when VP.cfe() allows it. The move accumulators and last
 * position are static, so all instances share them and a down on any listener resets them.
 */
package com.bytedance.sdk.openadsdk.core.rMN;

import android.graphics.Point;
import android.util.SparseArray;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.core.VuF;
import com.bytedance.sdk.openadsdk.core.settings.VP;

public abstract class eQG implements View.OnClickListener, View.OnTouchListener {
    /**
     * Slop distance in pixels for both the tap and drag checks. It is 8 unless a context exists
     * when the class loads, in which case VuF.rMN() supplies it.
     */
    public static int fxp = 8;
    /**
     * Shared by all instances: the last local position, the movement accumulated per axis since
     * the latest down, and that down's time.
     */
    private static float cfe = 0.0F;
    private static float rMN_3 = 0.0F;
    private static float eQG_3 = 0.0F;
    private static float jiP = 0.0F;
    private static long JHs_3 = 0L;
    /**
     * Raw down coordinates (EuP, Ut) and up or latest-move coordinates (Oy_2, uK); each is -1
     * until set.
     */
    public float EuP = -1.0F;
    public float Ut = -1.0F;
    public float Oy_2 = -1.0F;
    public float uK = -1.0F;
    public long QG = -1L;
    public long mPP = -1L;
    public int BV = -1;
    public int My = -1024;
    public int ZWy = -1;
    /**
     * Stays true while the gesture stays within fxp of the down point on both axes.
     */
    public boolean Dxf_2 = true;
    /**
     * Keyed by masked action, so each event replaces the earlier snapshot of the same action.
     */
    public SparseArray<cfe> bYb = new SparseArray<>();
    public View TPX;
    /**
     * Down point truncated to whole pixels, used by the slop tests.
     */
    private int ymc_3 = 0;
    private int Hv = 0;

    static {
        if (VuF.cfe() != null) {
            fxp = VuF.rMN();
        }
    }

    /**
     * Searches depth-first for the first descendant that rMN.eQG accepts, and reports whether the
     * point lies inside its screen bounds while this view is shown. The first match ends the
     * search even when the point misses it.
     */
    private boolean cfe(View view, Point point) {
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View child = group.getChildAt(i);
                if (rMN.eQG(child)) {
                    int[] locationOnScreen = new int[2];
                    child.getLocationOnScreen(locationOnScreen);
                    if (!view.isShown() || point.x < locationOnScreen[0] || point.x > locationOnScreen[0] + child.getWidth() || point.y < locationOnScreen[1] || point.y > locationOnScreen[1] + child.getHeight()) {
                        return false;
                    }
                    return true;
                }
                if (cfe(child, point)) {
                    return true;
                }
            }
        }
        return false;
    }

    public boolean Hv() {
        return this.Dxf_2;
    }

    /**
     * Receives the raw down and up coordinates, the snapshots, and whether the gesture counts as a
     * tap.
     */
    public abstract void cfe(View v, float x, float y, float ux, float uy,
                               SparseArray<cfe> touchEvents, boolean clickable);

    @Override
    public void onClick(View view) {
        if (!(VP.cfe())) {
            return;
        }
        cfe(view, this.EuP, this.Ut, this.Oy_2, this.uK, this.bYb, this.Dxf_2);
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        // Touch type: 0 down, 1 drag, 2 move, 3 up, 4 cancel, -1 other
        int move = -1;
        this.My = event.getDeviceId();
        this.BV = event.getToolType(0);
        this.ZWy = event.getSource();

        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                this.ymc_3 = (int) event.getRawX();
                this.Hv = (int) event.getRawY();
                this.EuP = event.getRawX();
                this.Ut = event.getRawY();
                this.QG = System.currentTimeMillis();
                this.BV = event.getToolType(0);
                this.My = event.getDeviceId();
                this.ZWy = event.getSource();
                JHs_3 = System.currentTimeMillis();
                eQG_3 = 0.0F;
                jiP = 0.0F;
                cfe = event.getX();
                rMN_3 = event.getY();
                this.Dxf_2 = true;
                this.TPX = view;
                com.bytedance.sdk.openadsdk.core.JHs.eQG.cfe(event);
                move = 0;
                break;
            case MotionEvent.ACTION_UP:
                this.Oy_2 = event.getRawX();
                this.uK = event.getRawY();
                this.mPP = System.currentTimeMillis();
                // Example with fxp 8: a down at (100, 200) and an up at (105, 209) give a y
                // distance of 9, so the gesture no longer counts as a tap.
                if (Math.abs(this.Oy_2 - this.ymc_3) >= fxp || Math.abs(this.uK - this.Hv) >= fxp) {
                    this.Dxf_2 = false;
                }
                Point point = new Point((int) this.Oy_2, (int) this.uK);
                // Returning true consumes the up event, so the view's own click handling does not
                // run and the snapshot below is skipped.
                if (view != null && !rMN.eQG(view) && cfe((View) view.getParent(), point)) {
                    return true;
                }
                move = 3;
                break;
            case MotionEvent.ACTION_CANCEL:
                move = 4;
                break;
            case MotionEvent.ACTION_MOVE:
                eQG_3 += Math.abs(event.getX() - cfe);
                jiP += Math.abs(event.getY() - rMN_3);
                cfe = event.getX();
                rMN_3 = event.getY();
                // A drag (1) needs more than 200 ms since the down and more than fxp of
                // accumulated movement on either axis; otherwise it is a plain move (2). For
                // example, 300 ms with 12 px of x travel and fxp 8 counts as a drag.
                if (System.currentTimeMillis() - JHs_3 > 200L && (eQG_3 > fxp || jiP > fxp)) {
                    move = 1;
                } else {
                    move = 2;
                }
                this.Oy_2 = event.getRawX();
                this.uK = event.getRawY();
                if ((Math.abs(this.Oy_2 - this.ymc_3) >= fxp || Math.abs(this.uK - this.Hv) >= fxp)) {
                    this.Dxf_2 = false;
                }
                break;
            default:
                break;
        }
        this.bYb.put(event.getActionMasked(), new cfe(move, event.getSize(), event.getPressure(), System.currentTimeMillis()));
        return false;
    }

    public static class cfe {
        public int cfe;
        public double rMN;
        public double eQG;
        public long jiP;

        public cfe(int action, double size, double pressure, long timestamp) {
            this.cfe = action;
            this.rMN = size;
            this.eQG = pressure;
            this.jiP = timestamp;
        }
    }
}
