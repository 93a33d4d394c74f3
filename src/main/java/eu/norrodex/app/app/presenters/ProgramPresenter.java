package eu.norrodex.app.app.presenters;

import org.androidannotations.annotations.EBean;

/**
 * Injected into its screen; the screen reads the store itself, so it holds nothing yet.
 */
@EBean
public class ProgramPresenter {
}
