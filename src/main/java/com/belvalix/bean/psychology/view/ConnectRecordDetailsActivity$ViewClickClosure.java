/*
 * Around-advice closure that runs the send body of ConnectRecordDetailsActivity with the activity
 * and join point captured at construction.
 */
package com.belvalix.bean.psychology.view;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ConnectRecordDetailsActivity$ViewClickClosure extends AroundClosure {
   public ConnectRecordDetailsActivity$ViewClickClosure(Object[] args) {
      super(args);
   }

   @Override
   public Object run(Object[] args) {
      // Reads the constructor's array, not run's args: index 0 is the activity, index 1 the join
      // point.
      Object[] state = this.state;
      ConnectRecordDetailsActivity.sendConnectAroundBody((ConnectRecordDetailsActivity)state[0], (JoinPoint)state[1]);
      return null;
   }
}
