/*
 * Routes a view click by kind: 0 calls performAction on the target, 1 sends message 1 carrying the
 * holder's object through its handler, and any other kind collapses the toolbar's expanded action
 * view.
 */
package unnamed;

import android.view.View;


public final class ClickRouter implements android.view.View.OnClickListener {
   public final int kind;
   public final Object target;

   public ClickRouter(int kind, Object target) {
      this.kind = kind;
      this.target = target;
   }

   @Override
   public final void onClick(View view) {
      switch(this.kind) {
      case 0:
         ((ClickActionTarget)this.target).performAction();
         break;
      case 1:
         HandlerHolder holder = (HandlerHolder)this.target;
         holder.handler.obtainMessage(1, holder.messageObject).sendToTarget();
         break;
      default:
         Toolbar toolbar = (Toolbar)this.target;
         ToolbarMenuState menuState = toolbar.mExpandedMenuPresenter;
         ActionViewCollapser collapser;
         // A missing presenter or collapser leaves the click with no effect.
         if(menuState == null) {
            collapser = null;
         } else {
            collapser = menuState.collapser;
         }

         if(collapser != null) {
            collapser.collapseActionView();
         }
      }

   }
}
