/*
 * Two coroutine bodies that place a banner's web view, each finishing in one step. Mode 0 sizes
 * the web view from the banner's size times display density, and mode 1 adds the web view to the
 * BannerView. The constructor used fixes the mode, and create rebuilds an instance with the same
 * mode and fields for a new continuation. invoke makes a fresh instance through create and runs
 * invokeSuspend at once, returning unit.
 */
package app.display;

import android.content.Context;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.unity3d.services.banners.BannerView;

public final class BannerViewAttacher extends yc.i_2 implements fd.e_2 {
    /**
     * Only the (BannerState, BannerView) constructor sets 0 and only the (BannerView, BannerState)
     * one sets 1, so argument order alone selects the behaviour.
     */
    public final int mode;
    public final BannerState banner;
    public final BannerView bannerView;

    public BannerViewAttacher(BannerState banner, BannerView bannerView, wc.c_2 continuation) {
        super(2, continuation);
        this.mode = 0;
        this.banner = banner;
        this.bannerView = bannerView;
    }

    public BannerViewAttacher(BannerView bannerView, BannerState banner, wc.c_2 continuation) {
        super(2, continuation);
        this.mode = 1;
        this.bannerView = bannerView;
        this.banner = banner;
    }

    @Override
    public final wc.c_2 create(Object obj, wc.c_2 continuation) {
        switch (this.mode) {
            case 0:
                return new BannerViewAttacher((BannerState) this.banner, (BannerView) this.bannerView, continuation);
            default:
                return new BannerViewAttacher((BannerView) this.bannerView, (BannerState) this.banner, continuation);
        }
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.mode) {
            case 0:
                // create ignores its first argument, so that argument only has to pass the qd.y_2
                // cast.
                BannerViewAttacher bannerViewAttacher = (BannerViewAttacher) create((qd.y_2) obj, (wc.c_2) obj2);
                sc.q_2 unit = sc.q_2.a;
                // The value from invokeSuspend is dropped; both branches return unit without
                // waiting on anything.
                bannerViewAttacher.invokeSuspend(unit);
                return unit;
            default:
                BannerViewAttacher bannerViewAttacher2 = (BannerViewAttacher) create((qd.y_2) obj, (wc.c_2) obj2);
                sc.q_2 unit2 = sc.q_2.a;
                bannerViewAttacher2.invokeSuspend(unit2);
                return unit2;
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        xc.a_2 coroutineSingletons = xc.a_2.COROUTINE_SUSPENDED;
        sc.q_2 unit = sc.q_2.a;
        int i = this.mode;
        BannerState bannerState2 = this.banner;
        BannerView bannerView2 = this.bannerView;
        switch (i) {
            case 0:
                // Sizes the web view to the banner size in pixels.
                id.a_2.I(obj);
                // adViewHolder has to be a WebViewHolder here, otherwise this cast throws
                // ClassCastException.
                WebView webView = ((WebViewHolder) bannerState2.adViewHolder).webView;
                Context context = bannerState2.context;
                // Each side is multiplied by density and truncated: a 320 by 50 banner at density
                // 2.75 gives 880 by 137 pixels, since 137.5 is cut down.
                webView.setLayoutParams(new ViewGroup.LayoutParams((int) (bannerView2.getSize().getWidth() * context.getResources().getDisplayMetrics().density), (int) (bannerView2.getSize().getHeight() * context.getResources().getDisplayMetrics().density)));
                return unit;
            default:
                id.a_2.I(obj);
                // If mode 0 ran first, addView keeps the pixel-sized layout params already on the
                // web view; otherwise the BannerView supplies default ones.
                bannerView2.addView(((WebViewHolder) bannerState2.adViewHolder).webView);
                return unit;
        }
    }
}
