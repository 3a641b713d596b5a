/*
 * Exposes the activity_pdf layout as typed fields: a progress bar, a PDFView and toolbarLayout,
 * which is itself a ToolBarBinding for the included toolbar layout and not a plain view. The
 * inflate overloads build the views from the layout, and bind wraps a tree that already exists.
 * Overloads without a component pass DataBindingUtil.getDefaultComponent() to the deprecated
 * variants, which call into ViewDataBinding with R.layout.activity_pdf.
 */
package com.gt.vestatexpo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.github.barteksc.pdfviewer.PDFView;
import com.gt.vestatexpo.R;

public abstract class ActivityPdfBinding extends ViewDataBinding {
  @NonNull
  public final ProgressBar mProgressBar;

  @NonNull
  public final PDFView pdfView;

  /**
   * Because this is a nested binding, callers reach the toolbar's own views through its fields and
   * not through a single View.
   */
  @NonNull
  public final ToolBarBinding toolbarLayout;

  /**
   * Stores the three references after ViewDataBinding has recorded the component, root and count
   * of observed fields.
   */
  protected ActivityPdfBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ProgressBar mProgressBar, PDFView pdfView, ToolBarBinding toolbarLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mProgressBar = mProgressBar;
    this.pdfView = pdfView;
    this.toolbarLayout = toolbarLayout;
  }

  /**
   * root supplies the layout parameters and, when attachToRoot is true, receives the inflated
   * views as children.
   */
  @NonNull
  public static ActivityPdfBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityPdfBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityPdfBinding>inflateInternal(inflater, R.layout.activity_pdf, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPdfBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityPdfBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, so the caller must attach the returned root.
    return ViewDataBinding.<ActivityPdfBinding>inflateInternal(inflater, R.layout.activity_pdf, null, false, component);
  }

  @NonNull
  public static ActivityPdfBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityPdfBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view is the root of an activity_pdf tree.
    return (ActivityPdfBinding)bind(component, view, R.layout.activity_pdf);
  }
}
