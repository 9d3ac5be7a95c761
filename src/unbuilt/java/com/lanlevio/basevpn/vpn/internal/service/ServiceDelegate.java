/*
 * Packs many unrelated small roles into one class. The int type set by each constructor records
 * which role an instance plays, and delegate holds the object that role works on: a state cell, a
 * sparse array, a Parcel, a canvas controller, a thread pool and others. Each method casts
 * delegate to the kind it needs, so a method must only be called on an instance whose delegate is
 * of that kind; otherwise a ClassCastException follows. Several roles keep mutable state in
 * delegate and change it in place, so results depend on earlier calls on the same instance.
 */
package com.lanlevio.basevpn.vpn.internal.service;

import android.app.Service;
import android.os.Parcel;
import android.util.Log;
import android.view.KeyEvent;

import androidx.profileinstaller.ProfileInstallReceiver;

import app.alwayson.MappingFunction;
import app.alwayson2.AlwaysOnEvent;
import app.alwayson2.EnabledCheck;
import app.alwayson2.FinalState;
import app.alwayson2.Idle;
import app.alwayson2.InitialState;
import app.alwayson2.InvalidState;
import app.alwayson2.PriorityState;
import app.alwayson2.ServiceState;
import app.bits.FlagTests;
import app.bits.ScreenDensity;
import app.bits.ValueCodec;
import app.bytes.ByteCopies;
import app.checks.BuilderChecks;
import app.collections.LongSparseArray;
import app.collections.SparseArrays;
import app.coroutines.CoroutineContextHolder;
import app.coroutines.LaunchKt;
import app.crypto.SecretKeyAccess;
import app.injection.ServiceAndViewComponentImpl;
import app.injection.SingletonComponentImpl;
import app.fling.FlingDefaults;
import app.fling.FlingModel;
import app.flow.StateCell;
import app.flow.StateFlows;
import app.geometry.GeometryOps;
import app.geometry.Measure;
import app.geometry.PointOffset;
import app.geometry.Segment;
import app.geometry.Shape;
import app.geometry.Transform;
import app.graphics.ComposeCanvas;
import app.helpers.ContainerHelpers;
import app.input.FallbackKeyMapper;
import app.input.KeyCodes;
import app.input.KeyMapper;
import app.keyinput.KeySymbols;
import app.keys.KeyBits;
import app.model.Entry;
import app.model.Item;
import app.model.Pending;
import app.motion.ScaledMeasure;
import app.positions.Scaler;
import app.profile.StateMachineSource;
import app.rpc.RpcSession;
import app.runner.Durations;
import app.sentinel.Sentinel;
import app.state.StateSentinels;
import app.tasks.ControllerTask;
import app.threads.RejectPolicy;
import app.time.TimeoutPolicy;
import app.units.PointCodec;
import app.units.SizeCodec;
import app.util.OffsetCodec;
import app.vpn.control2.VpnSessionController;
import com.alsazo.app.UnblockApp;

import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.managers.ComponentSupplier;
import dagger.hilt.android.internal.modules.ApplicationContextModule;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.concurrent.SynchronousQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

import kotlin.NoWhenBranchMatchedException;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.internal.Intrinsics;

public final class ServiceDelegate implements EnabledCheck, GeometryOps, Transform, ServiceComponentBuilder, ComponentSupplier, StateMachineSource, KeyMapper {
   /**
    * Role code chosen by the constructor; get(int) branches on it for code 12.
    */
   public final int type;
   /**
    * Not final because service() replaces it after construction.
    */
   public Object delegate;

   public ServiceDelegate(int type, Object delegate) {
      this.type = type;
      this.delegate = delegate;
   }

   /**
    * Builds a type 24 instance around ByteCopies.copyOf(rawKey). A null access is rejected with
    * NullPointerException before rawKey is used.
    */
   public static ServiceDelegate fromSecretBytes(byte[] rawKey, SecretKeyAccess access) {
      if (access == null) {
         throw new NullPointerException("SecretKeyAccess required");
      } else {
         return new ServiceDelegate(24, ByteCopies.copyOf(rawKey));
      }
   }

   @Override
   public boolean isEnabled() {
      ((RpcSession)this.delegate).getClass();
      return false;
   }

   /**
    * interpolate, blend, scaleTo and scaleBy all forward their arguments unchanged to the
    * RpcSession that the type 14 constructor stores in delegate.
    */
   @Override
   public long interpolate(Measure ww, Measure wh, Measure ratio) {
      return ((RpcSession)this.delegate).maxDuration(ww, wh, ratio);
   }

   /**
    * Depends on service() having stored a Service in delegate first; the requireInstance check
    * runs before the component is created.
    */
   @Override
   public ServiceComponent build() {
      BuilderChecks.requireInstance(Service.class, (Service)this.delegate);
      return new ServiceAndViewComponentImpl();
   }

   @Override
   public Measure blend(Measure ww, Measure wh, Measure ratio) {
      return ((RpcSession)this.delegate).updateVelocity(ww, wh, ratio);
   }

   @Override
   public void reportInstallResult(int resultCode, Serializable actionType) {
      String text;
      // Code 9 and any unknown code map to an empty label. Codes 10 and 11 sit after default only
      // in source order and still get their own labels.
      switch (resultCode) {
         case 1:
            text = "RESULT_INSTALL_SUCCESS";
            break;
         case 2:
            text = "RESULT_ALREADY_INSTALLED";
            break;
         case 3:
            text = "RESULT_UNSUPPORTED_ART_VERSION";
            break;
         case 4:
            text = "RESULT_NOT_WRITABLE";
            break;
         case 5:
            text = "RESULT_DESIRED_FORMAT_UNSUPPORTED";
            break;
         case 6:
            text = "RESULT_BASELINE_PROFILE_NOT_FOUND";
            break;
         case 7:
            text = "RESULT_IO_EXCEPTION";
            break;
         case 8:
            text = "RESULT_PARSE_EXCEPTION";
            break;
         case 9:
         default:
            text = "";
            break;
         case 10:
            text = "RESULT_INSTALL_SKIP_FILE_SUCCESS";
            break;
         case 11:
            text = "RESULT_DELETE_SKIP_FILE_SUCCESS";
      }

      // Codes 6, 7 and 8 are logged as errors with actionType cast to Throwable, so for those
      // codes the caller must pass a Throwable or null. Every other code, unknown ones included,
      // is logged at debug level, and the result code is set on the receiver in every case.
      if (resultCode != 6 && resultCode != 7 && resultCode != 8) {
         Log.d("ProfileInstaller", text);
      } else {
         Log.e("ProfileInstaller", text, (Throwable)actionType);
      }

      ((ProfileInstallReceiver)this.delegate).setResultCode(resultCode);
   }

   @Override
   public Measure scaleTo(long w_wg, Measure ww, Measure wh, Measure ratio) {
      return ((RpcSession)this.delegate).computeValue(w_wg, ww, wh, ratio);
   }

   @Override
   public Measure scaleBy(long wg_h, Measure ww, Measure wh, Measure ratio) {
      return ((RpcSession)this.delegate).computeVelocity(wg_h, ww, wh, ratio);
   }

   @Override
   public void logCompressedDiagnostic() {
      Log.d("ProfileInstaller", "DIAGNOSTIC_PROFILE_IS_COMPRESSED");
   }

   /**
    * Wraps the application object held in delegate in a new ApplicationContextModule, so each call
    * returns a newly built singleton component.
    */
   @Override
   public Object get() {
      ApplicationContextModule applicationContextModule = new ApplicationContextModule((UnblockApp)this.delegate);
      return new SingletonComponentImpl(applicationContextModule);
   }

   /**
    * Forwards to the MappingFunction in delegate and returns its result unchanged.
    */
   @Override
   public Object invokeWith(AlwaysOnEvent param) {
      return ((MappingFunction)this.delegate).invoke(param);
   }

   /**
    * The modifier branches are tried in a fixed order: Shift+Ctrl, then Ctrl alone, then Shift
    * alone, then Alt with neither. Only the first matching modifier branch is consulted. So
    * Shift+Ctrl+Home gets no code here, even though Ctrl+Home maps to 20, and goes to the fallback
    * mapper. For example, Ctrl+Up gives 4 and Shift+Ctrl+Up gives 35.
    */
   @Override
   public int mapKeyToCode(KeyEvent event) {
      boolean shiftPressed = event.isShiftPressed();
      int code = 0;
      if (shiftPressed && event.isCtrlPressed()) {
         long key = KeySymbols.keySymbol(event.getKeyCode());
         if (KeyBits.matches(key, KeyCodes.ARROW_UP)) {
            code = 35;
         } else if (KeyBits.matches(key, KeyCodes.ARROW_DOWN)) {
            code = 36;
         } else if (KeyBits.matches(key, KeyCodes.ARROW_RIGHT)) {
            code = 38;
         } else if (KeyBits.matches(key, KeyCodes.ARROW_LEFT)) {
            code = 37;
         }
      } else if (event.isCtrlPressed()) {
         long key = KeySymbols.keySymbol(event.getKeyCode());
         if (KeyBits.matches(key, KeyCodes.ARROW_UP)) {
            code = 4;
         } else if (KeyBits.matches(key, KeyCodes.ARROW_DOWN)) {
            code = 3;
         } else if (KeyBits.matches(key, KeyCodes.ARROW_RIGHT)) {
            code = 6;
         } else if (KeyBits.matches(key, KeyCodes.ARROW_LEFT)) {
            code = 5;
         } else if (KeyBits.matches(key, KeyCodes.HOME)) {
            code = 20;
         } else if (KeyBits.matches(key, KeyCodes.MOVE_END)) {
            code = 23;
         } else if (KeyBits.matches(key, KeyCodes.MOVE_START)) {
            code = 22;
         } else if (KeyBits.matches(key, KeyCodes.TAB)) {
            code = 43;
         }
      } else if (event.isShiftPressed()) {
         long key = KeySymbols.keySymbol(event.getKeyCode());
         if (KeyBits.matches(key, KeyCodes.SELECT_UP)) {
            code = 41;
         } else if (KeyBits.matches(key, KeyCodes.SELECT_DOWN)) {
            code = 42;
         }
      } else if (event.isAltPressed()) {
         long key = KeySymbols.keySymbol(event.getKeyCode());
         if (KeyBits.matches(key, KeyCodes.MOVE_START)) {
            code = 24;
         } else if (KeyBits.matches(key, KeyCodes.MOVE_END)) {
            code = 25;
         }
      }

      // Unmapped keys fall through to the wrapped mapper.
      return code == 0 ? ((FallbackKeyMapper)this.delegate).mapKeyToCode(event) : code;
   }

   /**
    * writeByteTo and writeFloatTo require delegate to be a Parcel; writeSizeCode writes through
    * them.
    */
   public void writeByteTo(byte value) {
      ((Parcel)this.delegate).writeByte(value);
   }

   public void writeFloatTo(float value) {
      ((Parcel)this.delegate).writeFloat(value);
   }

   /**
    * Writes a one-byte tag and then, unless the first flag test on size matches, a float payload.
    * A reader must read the tag first and then the float, under the same condition. The tag is 0
    * when the first test matches or when neither later test does; otherwise it is 1 or 2, by
    * whichever later test matches first.
    */
   public void writeSizeCode(long size) {
      byte flags = 0;
      long f = ValueCodec.flagsOf(size);
      if (!FlagTests.hasFlag(f, 0L)) {
         if (FlagTests.hasFlag(f, 4294967296L)) {
            flags = 1;
         } else if (FlagTests.hasFlag(f, 8589934592L)) {
            flags = 2;
         }
      }
      this.writeByteTo(flags);
      // Same test as above, so the float follows the tag only on the path where the later flag
      // tests were consulted.
      if (!FlagTests.hasFlag(ValueCodec.flagsOf(size), 0L)) {
         this.writeFloatTo(ValueCodec.floatOf(size));
      }
   }

   /**
    * Wraps the controller in a ControllerTask and hands it, with the caller's continuation, to
    * LaunchKt.collect on the controller's secondary context, returning whatever collect returns.
    */
   public Object collectOn(SuspendLambda continuation) {
      VpnSessionController controller = (VpnSessionController)this.delegate;
      ControllerTask task = new ControllerTask(controller, null);
      return LaunchKt.collect((CoroutineContextHolder)controller.secondary, task, continuation);
   }

   /**
    * Reads the current value of the StateCell that updateState also writes; the cast requires the
    * cell to hold a ServiceState.
    */
   public ServiceState getStateValue() {
      return (ServiceState)((StateCell)this.delegate).getValue();
   }

   /**
    * Shrinks the controller's epoch size by the insets: width loses r + b and height loses g + a.
    * Example: a 100×50 epoch with r=10, g=5, b=10, a=5 leaves 80×40. That size is stored with
    * setTimeout before the canvas is translated by (10, 5).
    */
   public void adjustRegion(float r, float g, float b, float a) {
      VpnSessionController controller = (VpnSessionController)this.delegate;
      ComposeCanvas canvas = controller.getPolicy();
      long size = OffsetCodec.pack(SizeCodec.width(controller.getEpoch()) - (b + r), SizeCodec.height(controller.getEpoch()) - (a + g));
      // Checked before any change. For example, r=60 and b=50 on a width of 100 gives -10, which
      // throws without touching the controller or the canvas.
      if (SizeCodec.width(size) >= 0.0F && SizeCodec.height(size) >= 0.0F) {
         controller.setTimeout(size);
         canvas.translate(r, g);
      } else {
         throw new IllegalArgumentException("Width and height must be greater than or equal to zero");
      }
   }

   /**
    * Pairs each entry in snapshot.items with the Pending state kept for its id from earlier calls,
    * and emits an Item that carries both current and previous time, position and down flag. The
    * sparse array in delegate persists between calls. For each entry it is read before it is
    * updated, so every Item sees the state left by the previous snapshot, not the current one.
    */
   public Snapshot remapSnapshot(Snapshot snapshot, Scaler scaler) {
      ArrayList items = (ArrayList)snapshot.items;
      int size = items.size();
      LongSparseArray changes = new LongSparseArray(size);
      int count = items.size();

      for (int index = 0; index < count; index++) {
         Entry entry = (Entry)items.get(index);
         long entryId = entry.id;
         LongSparseArray previous = (LongSparseArray)this.delegate;
         int slot = ContainerHelpers.binarySearch(previous.keys, previous.size, entryId);
         Object tombstone = SparseArrays.TOMBSTONE;
         Object found;
         // A negative search result and a tombstoned slot both mean there is no earlier state for
         // this id.
         if (slot < 0 || (found = previous.values[slot]) == tombstone) {
            found = null;
         }

         Pending pending = (Pending)found;
         long previousTime;
         long previousPosition;
         boolean previousDown;
         // With no earlier state, the entry supplies its own previous time and position and
         // previousDown is false, so a first sighting reports previous equal to current.
         if (pending == null) {
            previousTime = entry.time;
            previousPosition = entry.position;
            previousDown = false;
         } else {
            // The stored screenPosition goes through scaler before it is used as previousPosition.
            previousPosition = scaler.scale(pending.screenPosition);
            previousTime = pending.time;
            previousDown = pending.down;
         }

         long id = entry.id;
         long x = entry.time;
         long y = entry.position;
         boolean active = entry.down;
         float scroll = entry.pressure;
         int kind = entry.type;

         Item itemEntry1 = new Item(id, x, y, active, scroll, previousTime, previousPosition, previousDown, kind, entry.history, entry.scrollDelta, entry.originalPosition);
         changes.put(id, itemEntry1);

         long key = entry.id;
         boolean down = entry.down;
         // Entries still down are kept for the next call. Released ones are removed, so a later
         // reuse of the id starts with no earlier state.
         if (down) {
            previous.put(key, new Pending(entry.time, entry.screenPosition, down));
         } else {
            // Removal marks the slot with the tombstone and sets garbage instead of shifting the
            // arrays; the tombstone check avoids re-marking a slot already removed.
            int removeSlot = ContainerHelpers.binarySearch(previous.keys, previous.size, key);
            if (removeSlot >= 0) {
               Object[] values = previous.values;
               if (values[removeSlot] != tombstone) {
                  values[removeSlot] = tombstone;
                  previous.garbage = true;
               }
            }
         }
      }

      return new Snapshot(changes, 4, snapshot);
   }

   /**
    * Stores the Service for build() and returns this builder; null is rejected with
    * NullPointerException.
    */
   @Override
   public ServiceComponentBuilder service(Service service) {
      if (service == null) {
         throw new NullPointerException();
      } else {
         this.delegate = service;
         return (ServiceComponentBuilder)this;
      }
   }

   /**
    * Translates the controller's canvas by the point packed in angle, applies rotate(pivotX,
    * pivotY), then translates back by the exact negation. The rotate thus acts relative to that
    * point, and the translation offset is restored afterwards.
    */
   public void rotateAround(float pivotX, float pivotY, long angle) {
      ComposeCanvas canvas = ((VpnSessionController)this.delegate).getPolicy();
      canvas.translate(PointCodec.x(angle), PointCodec.y(angle));
      canvas.rotate(pivotX, pivotY);
      canvas.translate(-PointCodec.x(angle), -PointCodec.y(angle));
   }

   public void translateBy(float dx, float dy) {
      ((VpnSessionController)this.delegate).getPolicy().translate(dx, dy);
   }

   /**
    * Merges newState into the cell with a compare-and-set retry loop; if another writer changes
    * the cell between the read and the swap, the loop re-reads and decides again. Initial and Idle
    * states are always replaced. A PriorityState is replaced only by a strictly higher version:
    * with current version 3, a newState of version 3 keeps it and version 4 replaces it. A
    * FinalState is never replaced, and an InvalidState throws IllegalStateException. When the
    * current value is kept, the swap still runs with value and next the same.
    */
   public void updateState(ServiceState newState) {
      Intrinsics.checkNotNullParameter(newState, "newState");
      StateCell cell;
      Object value;
      Object next;
      do {
         cell = (StateCell)this.delegate;
         value = cell.getValue();
         next = (ServiceState)value;
         if (!(next instanceof InitialState) && !Intrinsics.areEqual(next, Idle.INSTANCE)) {
            if (!(next instanceof PriorityState)) {
               if (!(next instanceof FinalState)) {
                  if (next instanceof InvalidState) {
                     throw new IllegalStateException("This is a bug in DataStore. Please file a bug at: https://issuetracker.google.com/issues/new?component=907884&template=1466542");
                  }
                  // Any ServiceState subtype not matched above ends here.
                  throw new NoWhenBranchMatchedException();
               }
            } else {
               int version = ((PriorityState)next).version;
               if (newState.version > version) {
                  next = newState;
               }
            }
         } else {
            next = newState;
         }

         // Null values are swapped for the sentinel before the compare-and-set.
         Sentinel none = StateSentinels.NONE;
         if (value == null) {
            value = none;
         }
         if (next == null) {
            next = none;
         }
      } while (!cell.compareAndSet(value, next));
   }

   public ServiceDelegate(int type, boolean flag) {
      this.type = type;
   }

   /**
    * Type 8: a fling model built from FlingDefaults.DEFAULT and the given density.
    */
   public ServiceDelegate(ScreenDensity density) {
      this.type = 8;
      this.delegate = new FlingModel(FlingDefaults.DEFAULT, density);
   }

   /**
    * Both branches cast delegate to Shape. Type 12 casts through PointOffset first, so its
    * delegate must be a PointOffset that is also a Shape.
    */
   @Override
   public Shape get(int v) {
      switch (this.type) {
         case 12:
            return (Shape)((PointOffset)this.delegate);
         default:
            return (Shape)this.delegate;
      }
   }

   /**
    * Creates the default delegate for a type code: 4 gets StateFlows.of(Idle.INSTANCE), 15 a
    * LongSparseArray created with 10, 20 a TimeoutPolicy in minutes using Durations.DEFAULT, 27 an
    * empty LinkedHashSet, and any other code an AtomicInteger at zero.
    */
   public ServiceDelegate(int type) {
      this.type = type;
      switch (type) {
         case 4:
            this.delegate = StateFlows.of(Idle.INSTANCE);
            break;
         case 15:
            this.delegate = new LongSparseArray(10);
            break;
         case 20: {
            TimeUnit unit = TimeUnit.MINUTES;
            Intrinsics.checkNotNullParameter(unit, "timeUnit");
            this.delegate = new TimeoutPolicy(Durations.DEFAULT, unit);
            break;
         }
         case 27:
            this.delegate = new LinkedHashSet<>();
            break;
         default:
            this.delegate = new AtomicInteger(0);
      }

   }

   /**
    * Builds one row of Segments per interval between consecutive times, so times of length n gives
    * n - 1 rows. This needs modes with at least n - 1 entries and values with at least n rows.
    * Each Segment joins coordinate pair j of row i to pair j of row i + 1 over times[i] to times[i
    * + 1].
    */
   public ServiceDelegate(int[] modes, float[] times, float[][] values) {
      this.type = 11;
      int count = times.length - 1;
      Segment[][] segments = new Segment[count][];
      int lastMode = 1;
      int mode = 1;

      for (int i = 0; i < count; i++) {
         // Maps the mode code: 0 becomes 3; 1 and 2 stay as they are and are remembered in
         // lastMode; 3 takes the opposite of lastMode; 4 and 5 stay as they are. An unknown code
         // keeps the previous interval's mode, or 1 for the first interval.
         switch (modes[i]) {
            case 0:
               mode = 3;
               break;
            case 1:
               lastMode = 1;
               mode = lastMode;
               break;
            case 2:
               lastMode = 2;
               mode = lastMode;
               break;
            // Since lastMode starts at 1, the codes 3, 3, 3 give modes 2, 1, 2, and a 1 or 2
            // before a 3 resets what it alternates from.
            case 3:
               // Alternates between the two modes on each occurrence.
               if (lastMode != 1) {
                  lastMode = 1;
               } else {
                  lastMode = 2;
               }
               mode = lastMode;
               break;
            case 4:
               mode = 4;
               break;
            case 5:
               mode = 5;
               break;
            default:
               break;
         }

         float[] points = values[i];
         // Half of points.length, rounded up; 4 values give 2 segments.
         int segmentCount = points.length / 2 + points.length % 2;
         Segment[] row = new Segment[segmentCount];

         for (int j = 0; j < segmentCount; j++) {
            row[j] = new Segment(
               mode,
               times[i], times[(i + 1)],
               values[i][(j * 2)], values[i][(j * 2 + 1)],
               values[(i + 1)][(j * 2)], values[(i + 1)][(j * 2 + 1)]);
         }

         segments[i] = row;
      }

      this.delegate = segments;
   }

   public ServiceDelegate(boolean initial) {
      this.type = 7;
      this.delegate = new AtomicBoolean(initial);
   }

   /**
    * Type 25: a thread pool with no core threads and no practical thread limit. The
    * SynchronousQueue stores no tasks, so each submit is handed to an idle thread or starts a new
    * one. Idle threads end after 60 seconds, and the given policy handles rejected tasks.
    */
   public ServiceDelegate(RejectPolicy exception) {
      this.type = 25;
      this.delegate = new ThreadPoolExecutor(0, 2147483647, 60L, TimeUnit.SECONDS, new SynchronousQueue(), exception);
   }

   /**
    * Type 14: builds a ScaledMeasure when threshold is given, otherwise a type 12 instance from
    * start and end. Either is wrapped in the RpcSession that interpolate, blend, scaleTo and
    * scaleBy forward to.
    */
   public ServiceDelegate(float start, float end, Measure threshold) {
      this.type = 14;

      Object source;
      if (threshold != null) {
         source = new ScaledMeasure(start, end, threshold);
      } else {
         source = new ServiceDelegate(start, end);
      }

      this.delegate = new RpcSession(source);
   }

   /**
    * Type 12: a PointOffset built from the two values with a fixed 0.01 third argument; get(int)
    * returns it as a Shape.
    */
   public ServiceDelegate(float left, float edgeOffset) {
      this.type = 12;
      this.delegate = new PointOffset(left, edgeOffset, 0.01F);
   }
}
