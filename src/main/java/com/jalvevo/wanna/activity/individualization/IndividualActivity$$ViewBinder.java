/*
 * Looks up each view the individualization screen needs by its layout id in the given source,
 * casts it to the field's declared type and stores it on the activity. The returned InnerUnbinder
 * later sets those same fields back to null. Every lookup is required, so bind must run after the
 * activity's layout is set. Each field appears twice, once in bind and once in unbind(T), so a
 * field added to one must also be added to the other.
 */
package com.jalvevo.wanna.activity.individualization;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.jalvevo.wanna.R;
import com.jalvevo.wanna.view.TitleBarWithAnim;

/**
 * T may be IndividualActivity or any subclass of it, since all the fields are written through the
 * target.
 */
public class IndividualActivity$$ViewBinder<T extends IndividualActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails with an error when the id is absent from source, and the quoted field
    // description only feeds that error text. Binding stops at the first missing view, so later
    // fields stay unset.
    view = finder.findRequiredView(source, R.id.individualTitle, "field 'mTitleBar'");
    target.mTitleBar = finder.castView(view, R.id.individualTitle, "field 'mTitleBar'");
    view = finder.findRequiredView(source, R.id.mainInputLinear, "field 'mMainInputLinear'");
    target.mMainInputLinear = finder.castView(view, R.id.mainInputLinear, "field 'mMainInputLinear'");
    view = finder.findRequiredView(source, R.id.mainNameBrandTv, "field 'mMainNameBrandTv'");
    target.mMainNameBrandTv = finder.castView(view, R.id.mainNameBrandTv, "field 'mMainNameBrandTv'");
    view = finder.findRequiredView(source, R.id.mainEmbroideryTv, "field 'mMainEmbroideryTv'");
    target.mMainEmbroideryTv = finder.castView(view, R.id.mainEmbroideryTv, "field 'mMainEmbroideryTv'");
    // The layout id here is mainHandworkTv while the field is mMainButtonTv, and the error text
    // names the field, not the id.
    view = finder.findRequiredView(source, R.id.mainHandworkTv, "field 'mMainButtonTv'");
    target.mMainButtonTv = finder.castView(view, R.id.mainHandworkTv, "field 'mMainButtonTv'");
    view = finder.findRequiredView(source, R.id.mainInputTv, "field 'mMainInputTv'");
    target.mMainInputTv = finder.castView(view, R.id.mainInputTv, "field 'mMainInputTv'");
    view = finder.findRequiredView(source, R.id.mainLapelTv, "field 'mMainLapelTv'");
    target.mMainLapelTv = finder.castView(view, R.id.mainLapelTv, "field 'mMainLapelTv'");
    view = finder.findRequiredView(source, R.id.tv_pay_number, "field 'mTvPayNumber'");
    target.mTvPayNumber = finder.castView(view, R.id.tv_pay_number, "field 'mTvPayNumber'");
    view = finder.findRequiredView(source, R.id.individual_put_to_cart_tv, "field 'mIndividualPutToCartTv'");
    target.mIndividualPutToCartTv = finder.castView(view, R.id.individual_put_to_cart_tv, "field 'mIndividualPutToCartTv'");
    view = finder.findRequiredView(source, R.id.individualTotalPrice, "field 'mIndividualTotalPrice'");
    target.mIndividualTotalPrice = finder.castView(view, R.id.individualTotalPrice, "field 'mIndividualTotalPrice'");
    view = finder.findRequiredView(source, R.id.individualBuy, "field 'mIndividualBuy'");
    target.mIndividualBuy = finder.castView(view, R.id.individualBuy, "field 'mIndividualBuy'");
    view = finder.findRequiredView(source, R.id.ll_individualization_bottom_layout, "field 'mBottomLl'");
    target.mBottomLl = finder.castView(view, R.id.ll_individualization_bottom_layout, "field 'mBottomLl'");
    view = finder.findRequiredView(source, R.id.list_chosen_choices, "field 'mListChosenChoices'");
    target.mListChosenChoices = finder.castView(view, R.id.list_chosen_choices, "field 'mListChosenChoices'");
    view = finder.findRequiredView(source, R.id.tv_plus_one, "field 'mPlusFlag'");
    target.mPlusFlag = finder.castView(view, R.id.tv_plus_one, "field 'mPlusFlag'");
    return unbinder;
  }

  /**
   * A subclass of this binder can override this to return its own InnerUnbinder with extra
   * cleanup.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends IndividualActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A null target marks an unbinder that was already used, so a second call throws instead of
      // clearing the fields twice.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Dropping the reference means the unbinder no longer holds the activity once it has run.
      target = null;
    }

    protected void unbind(T target) {
      target.mTitleBar = null;
      target.mMainInputLinear = null;
      target.mMainNameBrandTv = null;
      target.mMainEmbroideryTv = null;
      target.mMainButtonTv = null;
      target.mMainInputTv = null;
      target.mMainLapelTv = null;
      target.mTvPayNumber = null;
      target.mIndividualPutToCartTv = null;
      target.mIndividualTotalPrice = null;
      target.mIndividualBuy = null;
      target.mBottomLl = null;
      target.mListChosenChoices = null;
      target.mPlusFlag = null;
    }
  }
}
