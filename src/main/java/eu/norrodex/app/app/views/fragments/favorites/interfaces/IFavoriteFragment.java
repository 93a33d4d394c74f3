/*
 * Declares no members, so implementing it adds no methods to a class.
 */
package eu.norrodex.app.app.views.fragments.favorites.interfaces;

public interface IFavoriteFragment {
}
