#!/usr/bin/env python3
"""Stand-in for the app's Supabase backend: PostgREST reads under /rest/v1/ and the refresh-token
grant under /auth/v1/token, over a JSON data file.

    python3 stubs/supabase.py [--port N] [--data FILE]

Serves on 127.0.0.1 (port 0: a free one) and prints its URL first. A user sees only the groups
they belong to, and the devices and geofences of those groups."""
import argparse
import json
import os
import secrets
import sys
import threading
import time
from http.server import BaseHTTPRequestHandler, ThreadingHTTPServer
from urllib.parse import parse_qsl, urlsplit

TOKEN_SECONDS = 3600


class Backend:
    def __init__(self, data):
        self.data = data
        self.lock = threading.Lock()
        # access token -> (user id, expiry); refresh token -> (user id, access token issued with it)
        self.access = {}
        self.refresh = {}
        for user in data['users']:
            if user.get('access_token'):
                self.access[user['access_token']] = (user['id'], user.get('expires_at', float('inf')))
            self.refresh[user['refresh_token']] = (user['id'], user.get('access_token'))

    def user_of(self, token):
        with self.lock:
            user, expiry = self.access.get(token, (None, 0))
        return user if time.time() < expiry else None

    def rotate(self, refresh_token):
        """A new session for a known refresh token; the old tokens stop working."""
        with self.lock:
            if refresh_token not in self.refresh:
                return None
            user, old_access = self.refresh.pop(refresh_token)
            self.access.pop(old_access, None)
            session = {'access_token': secrets.token_hex(16), 'token_type': 'bearer',
                       'expires_in': TOKEN_SECONDS, 'refresh_token': secrets.token_hex(16), 'user': {'id': user}}
            self.access[session['access_token']] = (user, time.time() + TOKEN_SECONDS)
            self.refresh[session['refresh_token']] = (user, session['access_token'])
            return session

    def visible_rows(self, table, user):
        groups = [g for g in self.data.get('groups', []) if user in g.get('members', [])]
        if table == 'groups':
            return [{k: v for k, v in g.items() if k != 'members'} for g in groups]
        ids = {g['id'] for g in groups}
        return [row for row in self.data[table] if row.get('group_id') in ids]


def text_of(value):
    return json.dumps(value) if value is None or isinstance(value, bool) else str(value)


def query(rows, params):
    """Applies PostgREST's col=eq.value filters, order=col.asc|desc and select=cols."""
    select = order = None
    for name, value in params:
        if name == 'select':
            select = value.split(',')
        elif name == 'order':
            order = value
        elif value.startswith('eq.'):
            rows = [row for row in rows if text_of(row.get(name)) == value[3:]]
        else:
            raise ValueError('unsupported filter: %s=%s' % (name, value))
    if order:
        column, _, direction = order.partition('.')
        # Nulls sort last going up and first going down, as in PostgreSQL.
        rows = sorted(rows, key=lambda row: (True, 0) if row.get(column) is None else (False, row[column]),
                      reverse=direction == 'desc')
    if select and select != ['*']:
        # A row of the data file that lacks a column leaves it out.
        rows = [{column: row[column] for column in select if column in row} for row in rows]
    return rows


class Handler(BaseHTTPRequestHandler):
    backend = None

    def reply(self, status, body):
        payload = json.dumps(body).encode()
        self.send_response(status)
        self.send_header('Content-Type', 'application/json')
        self.send_header('Content-Length', str(len(payload)))
        self.end_headers()
        self.wfile.write(payload)

    def checked_path(self):
        """The path and query, or None once a refusal is sent for a wrong apikey."""
        if self.headers.get('apikey') != self.backend.data['anon_key']:
            self.reply(401, {'message': 'Invalid API key'})
            return None
        parts = urlsplit(self.path)
        return parts.path, parse_qsl(parts.query)

    def do_GET(self):
        checked = self.checked_path()
        if checked is None:
            return
        path, params = checked
        auth = self.headers.get('Authorization', '')
        user = self.backend.user_of(auth[len('Bearer '):]) if auth.startswith('Bearer ') else None
        if user is None:
            return self.reply(401, {'code': 'PGRST301', 'message': 'JWT expired or invalid'})
        table = path[len('/rest/v1/'):] if path.startswith('/rest/v1/') else None
        if table not in ('groups', 'devices', 'geofences') or table not in self.backend.data:
            return self.reply(404, {'code': '42P01', 'message': 'relation "%s" does not exist' % table})
        try:
            self.reply(200, query(self.backend.visible_rows(table, user), params))
        except ValueError as e:
            self.reply(400, {'message': str(e)})

    def do_POST(self):
        checked = self.checked_path()
        if checked is None:
            return
        path, params = checked
        if path != '/auth/v1/token' or ('grant_type', 'refresh_token') not in params:
            return self.reply(404, {'message': 'not found'})
        try:
            body = json.loads(self.rfile.read(int(self.headers.get('Content-Length', 0))) or b'{}')
        except ValueError:
            body = {}
        session = self.backend.rotate(body.get('refresh_token'))
        if session is None:
            return self.reply(400, {'error': 'invalid_grant', 'error_description': 'Invalid Refresh Token'})
        self.reply(200, session)

    def log_message(self, format, *args):
        sys.stderr.write('supabase: %s\n' % (format % args))
        sys.stderr.flush()


def main():
    parser = argparse.ArgumentParser(description=__doc__.splitlines()[0])
    parser.add_argument('--port', type=int, default=0)
    parser.add_argument('--data', default=os.path.join(os.path.dirname(os.path.abspath(__file__)), 'supabase-data.json'))
    args = parser.parse_args()
    with open(args.data, encoding='utf-8') as f:
        Handler.backend = Backend(json.load(f))
    server = ThreadingHTTPServer(('127.0.0.1', args.port), Handler)
    print('http://127.0.0.1:%d' % server.server_address[1], flush=True)
    server.serve_forever()


if __name__ == '__main__':
    main()
