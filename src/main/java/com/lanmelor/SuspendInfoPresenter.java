/*
 * Requests the floating-window suspend info on a single IO executor and passes the parsed result
 * to the view. The view gets null when the response reports an error or parses to nothing.
 * Failures are reported to the view and retried.
 */
package com.lanmelor;

import com.hz.wzsdk.common.http.CommonObserver;
import com.hz.wzsdk.core.entity.ResultBean;
import com.hz.wzsdk.core.entity.window.SuspendInfo;

import io.reactivex.disposables.Disposable;

public class SuspendInfoPresenter extends BasePresenter<SuspendInfoView>
{

	/**
	 * Shared across attempts and reset by any success: failures 1 and 2 trigger a retry and the
	 * third stops, so at most three calls run in a row.
	 */
	public int retryCount = 0;

	public void loadSuspendInfo()
	{
		CommonObserver<ResultBean> observer = new CommonObserver<ResultBean>()
		{
			@Override
			public void onSuccess( ResultBean response )
			{
				super.onSuccess( response );
				retryCount = 0;
				if( !response.getError() )
				{
					SuspendInfo suspendInfo = response.getJavaBean( SuspendInfo.class );
					if( suspendInfo != null )
					{
						view.getSuspendInfo( suspendInfo );
					}
					else
					{
						view.getSuspendInfo( null );
					}
				}
				else
				{
					view.getSuspendInfo( null );
				}
			}
			
			@Override
			public void onFail( String msg )
			{
				super.onFail( msg );
				view.onError( msg );

				retryCount++;
				if ( retryCount < 3 ) loadSuspendInfo();
			}

			@Override
			public void onSubscribe( Disposable d )
			{
				super.onSubscribe( d );
				disposables.add( d );
			}
		};

		AppExecutors.getInstance().executeSingleIo( new Runnable()
		{
			@Override
			public void run()
			{
				subscribe( createService( WzApi.class ).newerFloatConfig( RequestBodyFactory.getSignedParams() ), observer );
			}
		} );
	}
}
