/*
 * ProgramFragment implements this, and it declares no methods.
 */
package eu.norrodex.app.app.views.fragments.program.interfaces;

public interface IProgramFragment {


}
