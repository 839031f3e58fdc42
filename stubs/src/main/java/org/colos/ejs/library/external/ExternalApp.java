/*
 * Stand-in for the EJS run-time library's ExternalApp, written for TwoDimensionalAirDrop: not the original code.
 * No external application is linked by this model.
 */
package org.colos.ejs.library.external;

public interface ExternalApp {
}
