/*
 * Declares no members, so implementing it adds no methods.
 */
package app.sheet.filter;

public interface Preferences
{

}
