/*
 * Posts a reminder notification on odd days of the month, at most once per day. Each broadcast
 * reads today's day of month. It skips even days and any day already recorded in
 * Preferencemanager. Otherwise it posts one of five fixed messages at random and then records the
 * day. Tapping the notification opens Activity_Home.
 */
package commonclasses;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.support.v4.app.NotificationCompat;

import com.drarolin.adharcard.Activity_Home;
import com.drarolin.adharcard.R;

import java.util.Calendar;
import java.util.Random;

public class AlarmReceiver extends BroadcastReceiver {

    int MID=1;

    @Override
    public void onReceive(Context context, Intent intent) {

        Logger.print(">>>>>>>....alarm received ");

        Calendar c = Calendar.getInstance();
        int currentdate = c.get(Calendar.DATE);

        // Example: on the 15th, 15 % 2 is 1, so the check goes on; on the 14th nothing happens. A
        // month ending on the 31st followed by the 1st gives two odd days in a row.
        if(currentdate%2!=0)
        {
        Logger.print(">>>>>>>....today ddate - = currentdate"+currentdate);

                // getDate() returns 0 when no day is stored, and 0 never equals a day of the
                // month. The day is stored below once a message is posted.
                if(Preferencemanager.getDate()==currentdate)
            {
                Logger.print(">>>>  noti ny ave...");
            }
            else {
                Logger.print(">>>>  noti avse ...");

        String s1="Smile and Take selfie!";
        String s2="Make your photo more creative!";
        String s3="Edit your photo and Be an Artist!";
        String s4="Be Professional Photographer!";
        String s5="Cut photo and set Frame!";
                String[] noti={s1,s2,s3,s4,s5};
                Random rn=new Random ();
                // nextInt(5) yields 0 to 4, which is one valid index into noti.
                int rand = rn.nextInt(noti.length);

                long when = System.currentTimeMillis();

                NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
                // Intent opened when the notification is tapped
                Intent intentAction = new Intent(context, Activity_Home.class);
                // CLEAR_TOP brings an existing Activity_Home forward by closing the activities
                // above it, instead of stacking another copy.
                intentAction.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

                // Request code 0 with FLAG_UPDATE_CURRENT makes every notification share one
                // PendingIntent, whose extras are refreshed each time.
                PendingIntent pendingIntentAction = PendingIntent.getActivity(context, 0, intentAction, PendingIntent.FLAG_UPDATE_CURRENT);

                Uri alarmSound = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
                Bitmap largeIcon = BitmapFactory.decodeResource(context.getResources(), R.drawable.icons);
                Logger.print(">>>>>>>....alarm received 2222222");
                // The title string comes from the cropper library's R class, not from this app's
                // R.
                String appname=context.getResources().getString(com.edmodo.cropper.R.string.app_name);
                // The vibration pattern waits 500 ms, vibrates 200 ms, pauses 500 ms and vibrates
                // 200 ms again; auto-cancel removes the notification when it is tapped.
                NotificationCompat.Builder mNotifyBuilder = new NotificationCompat.Builder(context)
                        .setSmallIcon(R.drawable.icons)
                        .setLargeIcon(largeIcon)
                        .setContentTitle(appname)
                        .setContentText(noti[rand])
                        .setSound(alarmSound).setAutoCancel(true).setWhen(when)
                        .setContentIntent(pendingIntentAction).setVibrate(new long[]{500,200,500,200});


                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    mNotifyBuilder.setLargeIcon(largeIcon);
                    mNotifyBuilder.setSmallIcon(R.drawable.icons);
                }
                Logger.print(">>>>>>>....alarm received 3333 ");
                //Show notification
                notificationManager.notify(MID, mNotifyBuilder.build());
                // Stored after notify, so a later broadcast on the same day matches getDate and
                // posts nothing.
                Preferencemanager.setdate(currentdate);


                // MID starts at 1 and grows after each post, so a later post from this same
                // receiver object gets a new id and does not replace the previous notification.
                MID++;

            }
        }
    }
}
