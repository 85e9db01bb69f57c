package fr.pcsoft.wdjava.media;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;

import fr.pcsoft.wdjava.core.application.AppContext;
import fr.pcsoft.wdjava.core.resource.messages.MessageFormatter;
import fr.pcsoft.wdjava.core.utils.BlockingTask;
import fr.pcsoft.wdjava.error.WDRuntimeException;
import fr.pcsoft.wdjava.ui.activite.ActivityTracker;

import java.util.List;

/**
 * Classe définissant la tâche de choix de média.
 */
final class PickTask extends BlockingTask
{
  /**
   * Code indiquant le type de média à pointer.
   */
  final int requestCode;

  /**
   * Création de la tâche, pilote par le code de nature de média attendu.
   * 
   * @param type
   *          Code de type de média.
   */
  PickTask(final int type)
  {
    super();
    requestCode = type;
  }

  /**
   * Définition de l'erreur associée à la tâche.
   */
  static void setError(final PickTask task, final Exception err)
  {
    task.error = err;
  }

  /**
   * Définition du résultat associé à la tâche.
   */
  static void setResult(final PickTask task, final Object result)
  {
    task.result = result;
  }

  /**
   * {@inheritDoc}
   */
  @Override
  protected final void perform()
  {
    // On attache le receveur du résultat
    final BroadcastReceiver receiver = new PickerReceiver(this);
    try {
      // Ensuite on lance le choisisseur
      final Intent intent = new Intent(MediaPicker.encodedStrings[11]);
      final boolean isVideoRequested = (requestCode & 2) != 0;
      intent.setType(isVideoRequested ? MediaPicker.encodedStrings[13] : MediaPicker.encodedStrings[12]);
      // Contrôle de la présence d'une activité de choix
      final List<ResolveInfo> listAct = AppContext.getInstance().context.getPackageManager()
          .queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);
      if ((null == listAct) || listAct.isEmpty()) {
        throw new WDRuntimeException(MessageFormatter.formatMessage(MediaPicker.encodedStrings[16], new String[] {}));
      }
      final Activity activity = ActivityTracker.getCurrentActivity();
      activity.registerReceiver(receiver, new IntentFilter(MediaPicker.encodedStrings[15]));
      String title;
      title = AppContext.getInstance().getTitle();
      if (null == title) {
        title = MessageFormatter.formatText(
            isVideoRequested ? MediaPicker.encodedStrings[10] : MediaPicker.encodedStrings[14], new String[] {});
      }
      // Code de requête du choisisseur
      activity.startActivityForResult(Intent.createChooser(intent, title), 4104);
    }
    catch (final WDRuntimeException e) {
      error = e;
    }
  }
}
