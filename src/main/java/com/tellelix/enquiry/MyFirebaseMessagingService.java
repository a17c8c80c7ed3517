/*
 * Turns incoming Firebase messages that carry a notification payload into system notifications
 * whose tap opens EnquiryDetail for the record named by the payload's tag. onMessageReceived pulls
 * the title and tag and passes them to sendNotification. sendNotification builds one tap intent,
 * posts a plain notification with it and, on Android 8.0 and later, also registers a channel and
 * posts a second, channel-bound notification.
 */
package com.tellelix.enquiry;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

public class MyFirebaseMessagingService extends FirebaseMessagingService {

    private static final String TAG = "FirebaseMessageService";

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        super.onMessageReceived(remoteMessage);
        // Messages without a notification part, such as data-only ones, are ignored.
        if (remoteMessage.getNotification() != null)
           sendNotification(remoteMessage.getNotification().getTitle(),remoteMessage.getNotification().getTag());

    }

    /**
     * messageBody receives the payload's title and ID its tag; either can be null if the payload
     * lacks it.
     */
    private void sendNotification(String messageBody,String ID) {

        Intent intent = new Intent(this, EnquiryDetail.class);
        // If EnquiryDetail is already in the task, the activities above it are cleared and it
        // receives this intent instead of a new copy being started.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP |
                Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.putExtra("ID", ID);

        // Request code 0 is reused for every message, so FLAG_CANCEL_CURRENT cancels the earlier
        // pending intent and a tap delivers the newest ID.
        PendingIntent pendingIntent = PendingIntent.getActivity(this, 0,
                intent, PendingIntent.FLAG_CANCEL_CURRENT);

         Uri defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(this)
                .setSmallIcon(R.drawable.ic_stat_name)
                .setLargeIcon(BitmapFactory.decodeResource(this.getResources(),
                        R.drawable.ic_stat_name))
                .setContentTitle(messageBody)
                .setContentText(messageBody)
                .setAutoCancel(true)
                .setSound(defaultSoundUri)
                .setPriority(NotificationCompat.PRIORITY_MAX)
                .setContentIntent(pendingIntent);

        NotificationManager notificationManager =
                (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

        // The fixed id 0 makes each new message replace the previous notification rather than add
        // another.
        notificationManager.notify(0, notificationBuilder.build());


        // From Android 8.0, notifications must name a channel, so this block creates channel "1"
        // and posts under id 1, which likewise replaces its previous notification.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {

            NotificationChannel notificationChannel = new NotificationChannel("1","Enquiry Tracker", NotificationManager.IMPORTANCE_HIGH);
            notificationChannel.setDescription("Channel");
            notificationChannel.setShowBadge(true);
            notificationChannel.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);
            NotificationManager notificationManager2 = getSystemService(NotificationManager.class);
            // Registering an id that already exists does not create a second channel.
            notificationManager2.createNotificationChannel(notificationChannel);


            Notification notification = new NotificationCompat.Builder(this, notificationChannel.getId())
                    .setSmallIcon(R.drawable.ic_stat_name)
                    .setLargeIcon(BitmapFactory.decodeResource(this.getResources(), R.drawable.ic_stat_name))
                    .setContentTitle("Enquiry Tracker")
                    .setContentText(messageBody)
                    .setAutoCancel(true)
                    .setContentIntent(pendingIntent)
                    .setDefaults(Notification.DEFAULT_SOUND | Notification.DEFAULT_VIBRATE)
                    .setPriority(NotificationCompat.PRIORITY_MAX)
                    .build();

            notificationManager2.notify(1, notification);

        }

    }


    @Override
    public void handleIntent(Intent intent) {
        super.handleIntent(intent);
    }




}
