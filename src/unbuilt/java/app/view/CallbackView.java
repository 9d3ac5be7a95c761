/*
 * Extends n_2 and implements m_2, holding one public x1.m_2 callback.
 */
package app.view;

import w1.m_2;

import x0.n_2;

public final class CallbackView extends n_2 implements m_2 {
   public x1.m_2 callback;
}
