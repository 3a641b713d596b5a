/*
 * Declares the typed view fields of the projects_fragment layout and the static entry points that
 * inflate or bind it. Each overload without a component argument supplies DataBindingUtil's
 * default component and forwards to the overload that does take one. Those overloads end in
 * inflateInternal or the base bind, always with R.layout.projects_fragment. The concrete subclass
 * hands in the views through the protected constructor, and toolbarLayout is the nested binding
 * for the included toolbar.
 */
package com.gt.vestatexpo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.SearchView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.gt.vestatexpo.R;

public abstract class ProjectsFragmentBinding extends ViewDataBinding {
  @NonNull
  public final ProgressBar mProgressBar;

  @NonNull
  public final RecyclerView projectsRV;

  @NonNull
  public final androidx.cardview.widget.CardView searchCardView;

  @NonNull
  public final SearchView searchViewId;

  @NonNull
  public final ToolBarBinding toolbarLayout;

  /**
   * _localFieldCount is how many observed fields the subclass tracks; ProjectsFragmentBindingImpl
   * passes 1, for the toolbar binding.
   */
  protected ProjectsFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ProgressBar mProgressBar, RecyclerView projectsRV, androidx.cardview.widget.CardView searchCardView,
      SearchView searchViewId, ToolBarBinding toolbarLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mProgressBar = mProgressBar;
    this.projectsRV = projectsRV;
    this.searchCardView = searchCardView;
    this.searchViewId = searchViewId;
    this.toolbarLayout = toolbarLayout;
  }

  @NonNull
  public static ProjectsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ProjectsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object Component) {
    // root may be null; attachToRoot follows LayoutInflater, so with false the inflated view is
    // returned without being added to root.
    return ViewDataBinding.<ProjectsFragmentBinding>inflateInternal(inflater, R.layout.projects_fragment, root, attachToRoot, Component);
  }

  @NonNull
  public static ProjectsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ProjectsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object Component) {
    // Passes a null parent and false, so the view is inflated standalone with no parent layout
    // params.
    return ViewDataBinding.<ProjectsFragmentBinding>inflateInternal(inflater, R.layout.projects_fragment, null, false, Component);
  }

  public static ProjectsFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ProjectsFragmentBinding bind(@NonNull View view, @Nullable Object Component) {
    // The cast holds only if the view was inflated from projects_fragment; the layout id lets the
    // library pick the matching binding class.
    return (ProjectsFragmentBinding)bind(Component, view, R.layout.projects_fragment);
  }
}
